/*
 * Four public fields that callers set and read directly, with no logic and no defaults beyond
 * Java's.
 */
package com.syvetor.soccerbing.model;

/**
 * 版本检查结果model
 */
public class AppVersion {
    public String verMessage;
    public int versionCanUse;
    public String newVersion;
    public String downloadURL;
}
