/*
 * Serializable live-event record. Its type string sits beside event, picture, video, player-pair
 * and stats payloads, each of which is null unless assigned.
 */
package com.syvetor.soccerbing.model;

import android.util.Pair;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * 直播事件model
 */
public class ZhiBoEventInfo implements Serializable {
    public String type;
    public EventsInfo eventsInfo;
    public PictureInfo pictureInfo;
    public Vector<VideoInfo> videoInfoVec;
    public Pair<PlayerInfo, PlayerInfo> most_valuable_player;
    public List<RaceStatsInfo> raceStatsInfoList;
    public String note;
}
