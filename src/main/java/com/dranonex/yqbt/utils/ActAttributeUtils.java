/*
 * Sends the user to one of two main screens after login, based on the login response, and stores a
 * matching "role" preference. attributeAuthorityToMain decides from a comma-separated appmodel
 * list, and attributeActToMain compares the act string with role string resources. Every branch in
 * both methods stores role "0" and opens OtherMainActivity, or stores role "1" and opens
 * OtherMainJdActivity. Each branch also passes an "isChart" boolean extra and then finishes the
 * calling activity. The activity given to the constructor supplies preferences, resources and
 * navigation.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.content.Intent;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.activity.OtherMainActivity;
import com.dranonex.yqbt.activity.OtherMainJdActivity;
import com.dranonex.yqbt.response.LoginResponseBean;

import java.util.Arrays;
import java.util.List;

public class ActAttributeUtils {
    /**
     * Used as the context for preferences, string lookups and starting activities. Both methods
     * finish it once they navigate.
     */
    public Activity mActivity;

    public ActAttributeUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Decides from two tokens. "flow" selects OtherMainActivity with role "0", and without it the
     * choice is OtherMainJdActivity with role "1". "report" sets isChart to true. For example,
     * "report,flow" gives role 0, OtherMainActivity and charts; "flow" gives the same screen
     * without charts; "report" gives OtherMainJdActivity with charts.
     */
    public void attributeAuthorityToMain(LoginResponseBean responseBean) {
        // A null response or an empty appmodel returns without navigating, which leaves the
        // current activity open.
        if (responseBean == null) {
            return;
        }
        if (StringUtils.isEmpty(responseBean.getData().getAppmodel())) {
            return;
        }
        // The list is split on "," only and tokens are not trimmed, so "report, flow" yields "
        // flow", which does not equal "flow". contains then compares exact strings.
        List<String> stringList = Arrays.asList(responseBean.getData().getAppmodel().split(","));
        if (stringList.contains("report") && stringList.contains("flow")) {
            //用户权限
            PrefUtil.putString(mActivity, "role", "0");

            // Every branch builds its intent the same way, so a change to the extras or targets
            // has to be repeated in each branch.
            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            // Finishing after startActivity takes the current screen off the back stack.
            mActivity.finish();
        } else if (!stringList.contains("report") && stringList.contains("flow")) {
            //用户权限
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (stringList.contains("report") && !stringList.contains("flow")) {
            //京东权限
            PrefUtil.putString(mActivity, "role", "1");

            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (!stringList.contains("report") && !stringList.contains("flow")) {
            //京东权限
            PrefUtil.putString(mActivity, "role", "1");

            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else {
            PrefUtil.putString(mActivity, "role", "1");

            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    /**
     * Expects a response whose data and act are non-null. The act is compared with role resources
     * in order, and the first match wins. role_0, role_1, role_1_1, role_2, role_3, role_12 and
     * role_12_1 go to OtherMainActivity with role "0" and no charts. All other matches and
     * unmatched values go to OtherMainJdActivity with role "1", and isChart is true only for
     * role_10, role_11, role_14 and the fallback.
     */
    public void attributeActToMain(LoginResponseBean responseBean) {
        // getString returns the resource values for the current configuration, so what counts as a
        // match depends on those resource strings.
        if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_0))) {
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_1)) || responseBean.getData().getAct().equals(mActivity.getString(R.string.role_1_1))) {
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_2))) {
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_3))) {
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_4))) {
            // role_4 is the first match that routes to OtherMainJdActivity with role "1".
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_5))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_6))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_7))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_8))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_9))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_10))) {
            // role_10 differs from the role_4 to role_9 branches only in turning charts on.
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_11))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if ((responseBean.getData().getAct().equals(mActivity.getString(R.string.role_12)) || responseBean.getData().getAct().equals(mActivity.getString(R.string.role_12_1)))) {
            PrefUtil.putString(mActivity, "role", "0");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_13))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_14))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            // role_14 is the only chart-enabled branch between role_12 and the fallback.
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (responseBean.getData().getAct().equals(mActivity.getString(R.string.role_15))) {
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", false);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else {
            // Any act that matches no resource behaves like role_10: OtherMainJdActivity, role
            // "1", with charts.
            PrefUtil.putString(mActivity, "role", "1");
            Intent intent = new Intent();
            intent.putExtra("isChart", true);
            intent.setClass(mActivity, OtherMainJdActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

}
