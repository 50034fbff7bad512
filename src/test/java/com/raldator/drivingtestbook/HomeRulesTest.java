package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raldator.drivingtestbook.TestUi.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.raldator.drivingtestbook.view.ShareView;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.Enum;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrivacyDialogUtils;

/** Rules of the launch and home screens: the consent dialogs' links and second step, the share row. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void consentLinksOpenTheirPageOnceAndTheStayDialogLeadsBack() {
        CallUsActivity host = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        Boolean[] result = {null};
        PrivacyDialogUtils.showPrivacyDialog(host, isCancel -> result[0] = isCancel);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Enum.UrlType.UrlTypeUserAgreement.name(), page.getStringExtra(WebActivity.EXTRA_TYPE));
        links[1].onClick(content);
        assertEquals(Enum.UrlType.UrlTypePrivacy.name(), shadowOf(host).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_TYPE));
        // with the page already on top, a second tap opens nothing
        Robolectric.buildActivity(WebActivity.class, page).setup();
        links[0].onClick(content);
        assertNull(shadowOf(host).getNextStartedActivity());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        Dialog stay = ShadowDialog.getLatestDialog();
        click(stay.findViewById(R.id.tvKnow));
        assertTrue(ShadowDialog.getLatestDialog() != stay && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertNull(result[0]);
    }

    @Test
    public void shareRowSendsTheSloganToTheNamedAppWhenInstalledElseToTheChooser() {
        CallUsActivity host = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        ShareView shareView = new ShareView(host, null);
        PreferenceUtil.put("banAd", false);
        click(shareView.tv_share_wechat);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shareView.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(shareView.shareText.startsWith("市面上最权威"));
        assertTrue(PreferenceUtil.getBoolean("banAd", false));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(host.getPackageManager()).installPackage(qq);
        click(shareView.tv_share_wechat_friend);
        Intent direct = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("com.tencent.mobileqq", direct.getPackage());
    }
}
