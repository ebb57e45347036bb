/*
 * Stand-in for com.pedro.rtmp.utils.ConnectCheckerRtmp of the RootEncoder RTMP library, which no
 * registry here serves: the callbacks through which RtmpClient reports its connection.
 */
package com.pedro.rtmp.utils;

public interface ConnectCheckerRtmp {
    void onConnectionStartedRtmp(String rtmpUrl);

    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onNewBitrateRtmp(long bitrate);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();
}
