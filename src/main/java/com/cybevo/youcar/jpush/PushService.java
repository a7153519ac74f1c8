/*
 * Subclasses the push SDK's JCommonService without adding or overriding anything.
 */
package com.cybevo.youcar.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
