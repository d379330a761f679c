/*
 * Supplies static default bodies for LoadErrorHandlingPolicy, each taking the policy as its first
 * argument. The LoadErrorInfo overloads unpack data type, load duration, exception and error count
 * and call the policy's four-argument methods. A policy relying on them must therefore implement
 * those, since the four-argument defaults here throw UnsupportedOperationException.
 */
package app.player.defaults;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/** Default method bodies for {@link LoadErrorHandlingPolicy}. */
public final class LoadErrorPolicyDefaults {

  /** The deprecated overload has no default body. */
  @Deprecated
  public static long $default$getBlacklistDurationMsFor(
      LoadErrorHandlingPolicy policy,
      int dataType,
      long loadDurationMs,
      IOException exception,
      int errorCount) {
    throw new UnsupportedOperationException();
  }

  public static long $default$getBlacklistDurationMsFor(
      LoadErrorHandlingPolicy policy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
    return policy.getBlacklistDurationMsFor(
        loadErrorInfo.mediaLoadData.dataType,
        loadErrorInfo.loadEventInfo.loadDurationMs,
        loadErrorInfo.exception,
        loadErrorInfo.errorCount);
  }

  /** The deprecated overload has no default body. */
  @Deprecated
  public static long $default$getRetryDelayMsFor(
      LoadErrorHandlingPolicy policy,
      int dataType,
      long loadDurationMs,
      IOException exception,
      int errorCount) {
    throw new UnsupportedOperationException();
  }

  public static long $default$getRetryDelayMsFor(
      LoadErrorHandlingPolicy policy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
    return policy.getRetryDelayMsFor(
        loadErrorInfo.mediaLoadData.dataType,
        loadErrorInfo.loadEventInfo.loadDurationMs,
        loadErrorInfo.exception,
        loadErrorInfo.errorCount);
  }

  /**
   * Does nothing, so a policy that keeps no per-task state need not override it.
   */
  public static void $default$onLoadTaskConcluded(LoadErrorHandlingPolicy policy, long loadTaskId) {}
}
