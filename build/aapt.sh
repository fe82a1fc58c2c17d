#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin).
#
#   aapt.sh BASEDIR BUILDDIR FRAMEWORK EXTRA_PACKAGES      (phase generate-sources)
#     FRAMEWORK       aapt -I: an APK (Debian's framework-res.apk, API 29) or an
#                     org.robolectric:android-all jar (<= 13; its resources.arsc and
#                     AndroidManifest.xml are repacked: aapt v1 cannot open the zip64 jar)
#     EXTRA_PACKAGES  colon-separated packages that need an R class besides the app's;
#                     every AAR's package, and every package whose sources use an R
#                     (src/main/java, stubs; see r_stubs.py), is added automatically
#   Reads  BUILDDIR/aar-list.txt (AAR paths in Maven class path order, from
#          dependency:build-classpath), src/main/AndroidManifest.xml, src/main/res, src/main/assets
#   Writes BUILDDIR/aars/<name>/            unpacked + patched AARs
#          BUILDDIR/classes/**              every AAR's classes.jar and libs/*.jar, unzipped
#          BUILDDIR/res-app/                patched copy of src/main/res
#          BUILDDIR/generated-sources/r/**  R.java (app) + stub R.java per extra/AAR package
#          BUILDDIR/app.ap_                 resources.arsc + compiled res + binary manifest
#          BUILDDIR/R.txt                   symbol table
#          BUILDDIR/generated-test-resources/robolectric/com/android/tools/test_config.properties
#
#   aapt.sh --test-classes BUILDDIR                         (phase process-test-resources)
#     unzips classes of AARs that only the tests use (BUILDDIR/test-aar-list.txt minus
#     aar-list.txt: androidx.test:monitor, espresso-idling-resource) into BUILDDIR/test-classes
set -euo pipefail
SCRIPTDIR=$(cd "$(dirname "$0")" && pwd)

readlist() { # colon-separated list file -> one path a line
  [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^[[:space:]]*$' || true
}
unzip_classes() { # jar dest
  unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
}

if [ "${1:-}" = "--test-classes" ]; then
  OUT=${2:?builddir}; mkdir -p "$OUT/test-classes"
  main=$(readlist "$OUT/aar-list.txt")
  readlist "$OUT/test-aar-list.txt" | while read -r aar; do
    grep -qxF "$aar" <<< "$main" && continue        # already in target/classes
    t=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$t" 2>/dev/null || [ $? -eq 11 ]
    for j in "$t"/classes.jar "$t"/libs/*.jar; do [ -f "$j" ] && unzip_classes "$j" "$OUT/test-classes"; done
    rm -rf "$t"
  done
  exit 0
fi

BASE=${1:?basedir}; OUT=${2:?builddir}; FW=${3:?framework}; EXTRA=${4:-}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
AARS="$OUT/aars"; GEN="$OUT/generated-sources/r"; CLASSES="$OUT/classes"
TCDIR="$OUT/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$AARS" "$CLASSES" "$TCDIR"

# 0. framework for aapt -I
case "$FW" in
  *.jar)
    FWAPK="$OUT/framework-$(basename "$FW" .jar).apk"
    if [ ! -f "$FWAPK" ]; then
      t=$(mktemp -d); unzip -q "$FW" resources.arsc AndroidManifest.xml -d "$t"
      (cd "$t" && zip -q -0 "$FWAPK" resources.arsc AndroidManifest.xml); rm -rf "$t"
    fi
    FW="$FWAPK";;
esac
FWATTRS="$OUT/framework-attrs.txt"
aapt dump resources "$FW" 2>/dev/null \
  | sed -nE 's/.*spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+):.*/\1/p' | sort -u > "$FWATTRS"
[ -s "$FWATTRS" ] || { echo "aapt cannot read framework $FW" >&2; exit 1; }

# 1. unpack AARs in Maven's class path order (= overlay priority after the app's own res);
#    patch their res for aapt v1; classes.jar -> target/classes
resargs=(); pkgs=()
while read -r aar; do
  name=$(basename "$aar" .aar); d="$AARS/$name"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ] || [ "$(cat "$d/.stamp")" != "$FW" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" -x 'jni/*' 'lint.jar' 2>/dev/null || [ $? -eq 11 ]
    if [ -d "$d/res" ]; then
      msg=$(python3 "$SCRIPTDIR/patch_aar_res.py" "$FWATTRS" "$d/res")
      [ "$msg" = "patch_aar_res: 0 files changed" ] || echo "$name: $msg"
    fi
    echo "$FW" > "$d/.stamp"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip_classes "$j" "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done < <(readlist "$OUT/aar-list.txt")

# 2. the app's own res: patched copy (API > framework attributes dropped, <id> rewritten,
#    top-level <attr> that an AAR defines dropped)
appres=()
if [ -d "$BASE/src/main/res" ]; then
  rm -rf "$OUT/res-app"; cp -r "$BASE/src/main/res" "$OUT/res-app"
  echo "app res: $(python3 "$SCRIPTDIR/patch_aar_res.py" --drop-attrs-defined-in "$AARS" "$FWATTRS" "$OUT/res-app")"
  appres=(-S "$OUT/res-app")
fi
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# 3. packages that get an R class
apppkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
IFS=':' read -r -a extra <<< "$EXTRA" || true
allpkgs=$(printf '%s\n' "${pkgs[@]}" "${extra[@]}" | grep -v '^$' | grep -vxF "$apppkg" | sort -u | paste -sd: - || true)

# 4. aapt v1: the first -S wins, later ones are overlays
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" \
  "${appres[@]}" "${resargs[@]}" "${assets[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/app.ap_"
python3 "$SCRIPTDIR/r_stubs.py" "$GEN" "$apppkg" "$allpkgs" "$BASE/src/main/java:$BASE/stubs"

# 5. Robolectric (binary resources): read by org.robolectric.internal.DefaultManifestFactory
cat > "$TCDIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/app.ap_
android_custom_package=$apppkg
PROPS
