package com.here.mobility.sdk.core.utils;

import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Old log folders move into the data layout before an upload. */
public class LogUtilsTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aLogsFolderNotYetMadeIsLeftAlone() {
    File logsDir = new File(folder.getRoot(), "logs");
    LogUtils.migrateFileSystemIfNeeded(logsDir);
    assertFalse(logsDir.exists());
  }
}
