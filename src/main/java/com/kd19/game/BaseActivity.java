/*
 * Gives each subclass activity a common start-up path: onCreate stores the activity as its context
 * and then calls the subclass's doInit, plus shortcuts for launching another activity and showing
 * a short toast.
 */
package com.kd19.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    protected Context ctx;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        ctx = this;

        // doInit runs after ctx is set, so subclasses can use ctx inside it.
        doInit();
    }

    /**
     * 初始化的操作
     */
    protected abstract void doInit();

    /**
     * 切换到 某个 Activity
     */
    protected void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(ctx, clazz));
    }

    /**
     * 短暂的提示
     */
    protected void showTip(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

}
