/*
 * Picks a logging path once at construction and forwards every event to it. Inside the agent
 * process it creates a log recorder, hands it to LogService and logs into a local buffer over that
 * same recorder. In any other process it logs through a service logger built from the app context.
 */
package com.here.mobility.sdk.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;

public class DiskBufferLogger implements Logger {
  @NonNull
  public final Logger delegate;

  @VisibleForTesting
  public DiskBufferLogger(@NonNull AppContext context,
                          @NonNull Functions.Supplier<LogRecorder> logRecorderSupplier,
                          @NonNull Functions.Function<LogRecorder, LocalBufferLogger> bufferFactory,
                          @NonNull Functions.Function<AppContext, LogServiceLogger> serviceLoggerFactory) {
    // The factories let tests replace both paths; newInstance supplies the real constructors.
    if (SdkInternal.getInstance().isHereAgentProcess()) {
      LogRecorder recorder = logRecorderSupplier.get();
      LogService.init(recorder);
      delegate = bufferFactory.apply(recorder);
    } else {
      delegate = serviceLoggerFactory.apply(context);
    }
  }

  @NonNull
  public static DiskBufferLogger newInstance() {
    return new DiskBufferLogger(
        SdkInternal.getInstance().getAppContext(),
        LogRecorder::newInstance,
        LocalBufferLogger::new,
        LogServiceLogger::new);
  }

  @Override
  public void log(@NonNull LogEvent logEvent) {
    delegate.log(logEvent);
  }
}
