/*
 * Shared singleton that passes alias requests to JPush. A request is sent only when it is flagged
 * as an alias action and its action is ACTION_SET. Any other request is dropped silently, and the
 * result is only logged with the caller's sequence number.
 */
package com.dranonex.yqbt.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dranonex.yqbt.utils.LogUtil;

import java.util.Set;

/**
 * Hands alias operations to the push service, so pushes can be addressed to the signed-in user.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, final int sequence, TagAliasBean tagAliasBean) {
        // A tag request or any other action returns here, with no call to JPush and no callback.
        if (!tagAliasBean.isAliasAction || tagAliasBean.action != ACTION_SET) {
            return;
        }
        JPushInterface.setAlias(context, tagAliasBean.alias, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                LogUtil.e("--Jp--", "sequence " + sequence + " alias " + alias + " result " + responseCode);
            }
        });
    }
}
