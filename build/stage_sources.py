#!/usr/bin/env python3
"""Stage the Kotlin compiler's view of src/main/java: the files the build holds.

usage: stage_sources.py BASEDIR OUTDIR

kotlin-maven-plugin has no exclude list, so OUTDIR gets a symbolic link for every .kt and
.java file of src/main/java that the maven-compiler-plugin <excludes> of pom.xml (Ant
patterns, one <exclude> a line) leave in; Kotlin compiles OUTDIR, javac src/main/java.
"""
import os
import re
import shutil
import sys


def ant_regex(pattern):
    out = ''
    i = 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'
            i += 3
        elif pattern.startswith('**', i):
            out += '.*'
            i += 2
        elif pattern[i] == '*':
            out += '[^/]*'
            i += 1
        elif pattern[i] == '?':
            out += '[^/]'
            i += 1
        else:
            out += re.escape(pattern[i])
            i += 1
    return re.compile(out + '$')


def main():
    base, out = sys.argv[1], sys.argv[2]
    pom = open(os.path.join(base, 'pom.xml'), encoding='utf-8').read()
    excludes = [ant_regex(p) for p in re.findall(r'(?m)^\s*<exclude>([^<]+)</exclude>\s*$', pom)]
    src = os.path.join(base, 'src', 'main', 'java')
    shutil.rmtree(out, ignore_errors=True)
    kt = n = 0
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, '/')
            if any(e.match(rel) for e in excludes):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(root, name), dest)
            kt += name.endswith('.kt')
            n += 1
    os.makedirs(out, exist_ok=True)
    print('stage_sources: %d files in the build, %d of them Kotlin' % (n, kt))


if __name__ == '__main__':
    main()
