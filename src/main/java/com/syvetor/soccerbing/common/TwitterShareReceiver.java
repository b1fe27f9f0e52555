/*
 * Reuses the Umeng Twitter share receiver unchanged and adds no members of its own.
 */
package com.syvetor.soccerbing.common;

import com.umeng.socialize.handler.UMTwitterReceiver;

public class TwitterShareReceiver extends UMTwitterReceiver {

}
