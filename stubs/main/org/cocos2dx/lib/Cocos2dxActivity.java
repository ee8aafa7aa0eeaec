/* Stand-in for the cocos2d-x engine's activity (the engine and its native game are not here): a plain activity. */
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
