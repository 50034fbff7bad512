/*
 * Shows the result of a finished mock exam and sends the user on from it. initData reads the score
 * and error count saved in preferences, counts 90 points or more as a pass and picks the
 * recommendation images. onViewClicked maps each tap to a retake, a share, closing, or an item id
 * for startExamByType. startExamByType gates that id by VIP state and ad unlocks, sharing the
 * recordKey field with AdUnlockTask's callback, and openByMkId picks the screen to open. The share
 * path checks storage permissions, captures a screenshot through ShareHelper, then saves it to the
 * album or writes it once and shares the stored file.
 */
package com.raldator.drivingtestbook;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.view.exam.ExamResultTopVIew;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

import app.book.core.util.DialogUtil;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.common.core.util.SaveCallback;
import app.book.core.util.dialog.RewardCallback;
import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.popup.UnlockPopup;
import app.common.core.util.feature.ShareHelper;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;

import java.io.File;
import java.io.IOException;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ExamScoreActivity extends BaseActivity {

    @BindView(R.id.examResultView)
    public ExamResultTopVIew examResultView;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_restart)
    public TextView tv_restart;
    @BindView(R.id.tv_error)
    public TextView tv_error;
    @BindView(R.id.iv_push_cw)
    public ConstraintLayout iv_push_cw;
    @BindView(R.id.iv_push_jx)
    public ImageView iv_push_jx;
    @BindView(R.id.iv_push_two)
    public ImageView iv_push_two;
    /**
     * Exam score read in initData. The image and id helpers below split it into bands: above 95,
     * 90 to 95, 80 to 89, and 79 or less.
     */
    public int score;
    public int errorCount;
    /**
     * True when score is at least 90. It turns the continue button into share and puts a confirm
     * dialog in front of leaving.
     */
    public boolean passed;
    /**
     * True when the mock-exam key for the current drive and subject type is not unlocked; only the
     * retake path reads it.
     */
    public boolean needAd = false;
    /**
     * Read once, when the activity object is created, and later joined with mkId to build unlock
     * keys.
     */
    public String driveType = PreferenceUtil.getString("driveType", "");
    public String practiceKmType = PreferenceUtil.getString("practiceKmType", "");
    /**
     * Last item id chosen from a recommendation tap; it is only written here.
     */
    public String selectedType = "";
    /**
     * Key driveType_practiceKmType_mkId set by startExamByType. AdUnlockCallback stores its unlock
     * time under it, so it must be set before that callback fires.
     */
    public String recordKey = "";
    /**
     * Name of the written share image. It stays empty until the first share, then is reused so
     * later shares skip writing.
     */
    public String shareFileName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScreenView(iv_screen);
        score = PreferenceUtil.getInt("examScore", 0);
        PreferenceUtil.put(PrefKeys.getKey("nowExamScore"), score);
        errorCount = PreferenceUtil.getInt("examError", 0);
        PrefKeys.logEvent(this, "058-2.7.0-function46", score >= 90 ? "success" : "fail", String.valueOf(score));
        // With no wrong answers the wrong-question entry is hidden, so id 17 can only be opened
        // when errors exist.
        if (errorCount == 0) {
            iv_push_cw.setVisibility(View.GONE);
        }
        tv_error.setText("错误题数：" + errorCount + "题");

        examResultView.showResult(score >= 90, score);
        passed = score >= 90;

        // Example: driveType a and practiceKmType b give a_b_mnks, the same shape startExamByType
        // builds for recordKey with mkId mnks.
        String adKey = PreferenceUtil.getString("driveType", "") + "_" + PreferenceUtil.getString("practiceKmType", "") + "_mnks";
        needAd = !PrefKeys.isUnlocked(adKey);
        if (!needAd) {
            // Both branches clear the drawables on tv_restart. A passed score also relabels it as
            // "share score sheet", matching the share branch in onViewClicked.
            tv_restart.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        if (passed) {
            tv_restart.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tv_restart.setText("分享成绩单");
        }

        // Both images use the same score bands as getScoreTypeCode and getAdScoreCode, so each
        // image opens the id of its own band.
        iv_push_jx.setImageResource(getResultImageRes());
        int secondaryImage = getSecondaryImageRes();
        // Above 95 there is no second image. Hiding the view keeps getAdScoreCode's empty id from
        // being reached by a tap.
        if (secondaryImage == 0) {
            this.iv_push_two.setVisibility(View.GONE);
        } else {
            this.iv_push_two.setImageResource(secondaryImage);
        }
    }

    /**
     * Checks the upper bound first: 96 and up, then 90 to 95, then 80 to 89, else the lowest band.
     * Example: score 92 is not above 95 but is above 89, so it gets ect.
     */
    public final int getResultImageRes() {
        if (score <= 95) {
            if (score > 89) {
                return R.mipmap.ic_exam_result_ect;
            }
            if (score > 79) {
                return R.mipmap.ic_exam_result_lnzt;
            }
            return R.mipmap.ic_exam_result_bkzd;
        }
        return R.mipmap.ic_exam_result_zyt;
    }

    /**
     * Uses the same bands as getResultImageRes; zero means no image and makes initData hide
     * iv_push_two.
     */
    public final int getSecondaryImageRes() {
        if (score <= 95) {
            if (score > 89) {
                return R.mipmap.ic_exam_result_zyt;
            }
            if (score > 79) {
                return R.mipmap.ic_exam_result_nbzl;
            }
            return R.mipmap.ic_exam_result_jx2;
        }
        return 0;
    }


    /**
     * Request code 111 is the one onRequestPermissionsResult checks before capturing.
     */
    private void requestStoragePermission(AnyLayer layer, View view) {
        ActivityCompat.requestPermissions(ExamScoreActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The binding clears tv_error on unbind, so null here means the views are gone and nothing
        // should be drawn.
        if (tv_error == null) {
            return;
        }
        boolean granted = false;
        // Counts as granted only when write storage comes first and is granted, and the second
        // result, if there are exactly two, is granted too. Example: granted then denied gives
        // false, so nothing is captured.
        if (permissions.length != 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length != 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
        }
        if (granted && requestCode == 111) {
            captureAndSave();
        }

    }

    @OnClick({R.id.iv_push_cw, R.id.iv_push_jx, R.id.iv_push_two, R.id.tv_back, R.id.rl_continue})
    public void onViewClicked(View view) {
        // isFastClick comes from the base class; a true result drops the tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_continue:
                // A passed exam shares instead of retaking.
                if (passed) {
                    onShareClicked();
                    return;
                }

                // Without the mock-exam unlock, the retake waits for the reward of the confirm
                // dialog; cancelling stays on this screen.
                if (needAd) {
                    LoadingDialog.showConfirm(this, false, new RewardCallback() {
                        @Override
                        public void onReward() {
                            // The reward can arrive after the screen has started closing; in that
                            // case the exam is not started.
                            if (isFinishing()) {
                                return;
                            }
                            startActivity(new Intent(ExamScoreActivity.this, ExamActivity.class));
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    startActivity(new Intent(ExamScoreActivity.this, ExamActivity.class));
                    finish();
                }
                break;
            case R.id.tv_back:
                // A passed non-VIP user gets a confirm dialog first and leaves only on its reward;
                // cancel keeps the screen open. Everyone else closes at once.
                if (passed && !PrefKeys.isVip()) {
                    LoadingDialog.showConfirm(this, true, new RewardCallback() {
                        @Override
                        public void onReward() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
                finish();
                break;
            case R.id.iv_push_cw:
                // openByMkId sends id 17 to the wrong-question list.
                selectedType = "17";
                startExamByType("17");
                break;
            case R.id.iv_push_jx:
                this.selectedType = getScoreTypeCode();
                startExamByType(this.selectedType);
                break;
            case R.id.iv_push_two:
                this.selectedType = this.getAdScoreCode();
                startExamByType(this.selectedType);
                break;
        }
    }

    /**
     * Maps the main image's band to an item id: above 95 gives 20, 90 to 95 gives 16, 80 to 89
     * gives 11, else 13.
     */
    public final String getScoreTypeCode() {
        if (score <= 95) {
            if (score > 89) {
                return "16";
            }
            if (score > 79) {
                return "11";
            }
            return "13";
        }
        return "20";
    }

    /**
     * Id for the second image, by the same bands. Above 95 it is empty, matching the hidden view.
     */
    public final String getAdScoreCode() {
        if (score <= 95) {
            if (score > 89) {
                return "20";
            }
            if (score > 79) {
                return "10";
            }
            return "15";
        }
        return "";
    }

    public final void startExamByType(String mkId) {
        String typeKey;
        // Ids 18, 19 and 20 are logged under zxlxType and all others under type. Id 20 comes from
        // both score helpers, in different bands.
        if (!mkId.equals("18") && !mkId.equals("19") && !mkId.equals("20")) {
            typeKey = "type";
        } else {
            typeKey = "zxlxType";
        }

        // Example: driveType a, practiceKmType b and mkId 16 give a_b_16.
        recordKey = driveType + "_" + practiceKmType + "_" + mkId;
        PrefKeys.logEvent(this, "061-2.9.0-function49", typeKey, ZxlxHelper.getTypeName(mkId));
        if (PrefKeys.isVip()) {
            // Copied because typeKey is assigned in two branches and so cannot be captured by the
            // anonymous class.
            String finalTypeKey = typeKey;
            // VIP users still go through ZxlxHelper.checkAccess with recordKey; the item opens
            // only from one of the callbacks below.
            ZxlxHelper.checkAccess(mkId, true, false, recordKey, this, new ZxlxHelper.ZxlxCallback() {
                @Override
                public void onCheckResult(boolean needAd) {
                    if (!needAd) {
                        openByMkId(ExamScoreActivity.this, mkId);
                        finish();
                    }

                }

                @Override
                public void onCheckDetail(boolean rewarded, boolean closeOperate) {
                    // Rewarded: the same steps as AdUnlockCallback.onReward, storing the reward
                    // time under recordKey.
                    if (rewarded) {
                        PrefKeys.logEvent(ExamScoreActivity.this, "062-2.9.0-function50", finalTypeKey, ZxlxHelper.getTypeName(mkId));
                        PreferenceUtil.put(recordKey, System.currentTimeMillis());
                        openByMkId(ExamScoreActivity.this, mkId);
                        ExamScoreActivity.this.finish();
                    } else if (closeOperate) {
                        // An ad closed before its end is offered once more. The item opens only
                        // when that ad is watched.
                        UnlockPopup.show(ExamScoreActivity.this, mkId, new UnlockPopup.Callback() {
                            @Override
                            public void onShown(boolean shown, String mkId) {
                                if (shown) {
                                    PrefKeys.logEvent(ExamScoreActivity.this, "046-2.5.0-function32", "name", ZxlxHelper.getTypeName(mkId));
                                }
                            }

                            @Override
                            public void onUnlock(boolean watched, String mkId) {
                                if (watched) {
                                    PrefKeys.logEvent(ExamScoreActivity.this, "047-2.5.0-function33", "name", ZxlxHelper.getTypeName(mkId));
                                    // Builds, from the current fields, the same string that
                                    // recordKey holds for this mkId.
                                    PreferenceUtil.put(driveType + "_" + practiceKmType + "_" + mkId, System.currentTimeMillis());
                                    openByMkId(ExamScoreActivity.this, mkId);
                                    ExamScoreActivity.this.finish();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Non-VIP path: the item either opens at once or, after a two-second tip, is handed to
            // AdUnlockTask.
            if (PrefKeys.canSkipAd()) {
                openByMkId(this, mkId);
                finish();
            } else {
                DialogUtil.showTipDialog(this, "广告后立即解锁");
                // A Handler with no arguments binds to the looper of the calling thread, here the
                // main thread. The callback reads recordKey from the activity when rewarded, so
                // the value set above must still hold then.
                new Handler().postDelayed(new AdUnlockTask(this, typeKey, mkId), 2000L);
            }
        }
    }

    /**
     * The mnks branch casts context to Activity, so callers must pass an Activity.
     */
    public final void openByMkId(Context context, String mkId) {
        switch (mkId) {
            case "17":
                startActivity(new Intent(context, ErrorTopicActivity.class));
                break;
            case "mnks":
                // Starts the tips screen after 200 ms unless the activity is finishing by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        startActivity(new Intent(context, ExamTipsActivity.class));
                    }
                }, 200);
                break;
            default:
                // The id reaches TopicActivity through the intoMkId preference, not an Intent
                // extra.
                PreferenceUtil.put("intoMkId", mkId);
                startActivity(new Intent(context, TopicActivity.class));
                break;
        }
    }

    /**
     * Left empty so the system back key keeps this screen open. Exits go through tv_back, the
     * continue button or an opened item.
     */
    @Override
    public void onBackPressed() {

    }

    public final void onShareClicked() {
        Log.e("asfdaf", "分享");

        // With both storage permissions granted, capture starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            captureAndSave();
            return;
        }

        // Non-VIP users get the system request directly. VIP users see the explanation dialog
        // once; after it is dismissed, isShowLocationPermission2 is set and they get a toast
        // pointing to settings instead.
        if (!PrefKeys.isVip()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    111);
        } else if (PreferenceUtil.getBoolean("isShowLocationPermission2", false)) {
            ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
        } else {
            showStoragePermissionDialog();
        }
    }

    public final void captureAndSave() {
        // ShareHelper captures the screen for this score and calls back with the bitmap, either to
        // save or to share.
        ShareHelper.captureScreenshot(this, score, new ShareHelper.ScreenshotCallback() {
            @Override
            public void onSaveToAlbum(Bitmap bitmap) {
                saveToAlbum(bitmap);
            }

            @Override
            public void onShare(Bitmap bitmap) {
                saveScreenshot(bitmap);
            }
        });


    }


    public final void saveToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The loading dialog is dismissed either in onSaved or in one of the failure paths.
        LoadingDialog.show(this, "正在存入相册");
        try {
            ImageSaver imageSaver = new ImageSaver(ExamScoreActivity.this);
            imageSaver.saveImage(bitmap, new SaveCallback() {
                @Override
                public void onSaved() {
                    // onSaved runs on the ImageSaver worker thread, so UI work is posted to the
                    // main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_error == null) {
                                return;
                            }
                            LoadingDialog.dismiss();
                            ShareHelper.saveSucceeded = true;
                            PrefKeys.showToast(ExamScoreActivity.this, "成功保存至相册");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // This catch sees only failures that occur while the save is being started. An
            // IOException inside the worker is handled there the same way, and onSaved is not
            // called.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    PrefKeys.showToast(ExamScoreActivity.this, "存入相册失败");
                }
            });
        }
    }

    public final void saveScreenshot(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Log.e("safga", "1");

        // Only the first share writes a file. A later call shares the stored file again and leaves
        // the new bitmap untouched.
        if (shareFileName.equals("")) {
            LoadingDialog.show(this, "图片生成中");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (tv_error == null) {
                        return;
                    }
                    // Named by the current milliseconds, and set before insertImage so
                    // shareImageFile looks for the same name.
                    shareFileName = System.currentTimeMillis() + ".png";
                    PrefKeys.insertImage(ExamScoreActivity.this, bitmap, shareFileName);
                    // The bitmap is recycled after writing and must not be used again.
                    bitmap.recycle();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_error == null) {
                                return;
                            }
                            LoadingDialog.dismiss();
                            shareImageFile();

                        }
                    });
                }
            }).start();
        } else {
            shareImageFile();
        }

    }

    public final void shareImageFile() {
        // Looks for shareFileName in the shard folder under PrefKeys.getSaveDir. If the file is
        // missing, nothing is shared and no message shows.
        File imageFile = new File(PrefKeys.getSaveDir() + "/shard/" + shareFileName);
        if (imageFile.exists()) {
            // banAd is set before leaving for the share chooser.
            PreferenceUtil.put("banAd", true);
            // The authority packageName.fileprovider must match a FileProvider declared in the
            // manifest, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(ExamScoreActivity.this, getPackageName() + ".fileprovider", imageFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "分享到"));
        }
    }

    public final void showStoragePermissionDialog() {
        AnyLayer layer = AnyLayer.with(this);
        layer.contentView(R.layout.dialog_permission_tip);
        // Touching outside and the back key cannot close it, so it closes only through its two
        // buttons, each of which dismisses it and so sets the flag onShareClicked reads.
        layer.cancelableOnTouchOutside(false);
        layer.cancelableOnClickKeyBack(false);
        layer.backgroundColorInt(ContextCompat.getColor(this, R.color.cl_90000));
        layer.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onShow(AnyLayer shownLayer) {
            }

            @Override
            public void onDismiss(AnyLayer dismissedLayer) {
                // Any dismissal marks the dialog as shown, so VIP users see it at most once.
                PreferenceUtil.put("isShowLocationPermission2", true);
            }
        });
        layer.bindData(boundLayer -> {
            TextView tvContent = boundLayer.getView(R.id.tvContent);
            tvContent.setText("存储权限：用于保存或者分享您的所获取的勋章图片。如您拒绝授权，您将无法进行下一步操作，但这不影响您继续使用。");
        });
        // Allow dismisses, then asks for both storage permissions with code 111; deny only
        // dismisses.
        layer.onClickToDismiss(R.id.tvAllow, (clickedLayer, view1) -> requestStoragePermission(clickedLayer, view1));
        layer.onClickToDismiss(R.id.tvDeny);
        layer.show();
    }

    /**
     * Writes a bitmap for the album on its own thread and reports through SaveCallback; the
     * constructor keeps nothing.
     */
    public class ImageSaver {
        public ImageSaver(Context context) {
        }

        // Writes the bitmap on a background thread and reports back once it is stored
        public void saveImage(Bitmap bitmap, SaveCallback callback) throws ParseException {
            String fileName = bitmap.toString() + ".png";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // onSaved is reached only when saveBitmap returns without an IOException.
                        PrefKeys.saveBitmap(bitmap, fileName, ExamScoreActivity.this);
                        callback.onSaved();
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            LoadingDialog.dismiss();
                            PrefKeys.showToast(ExamScoreActivity.this, "存入相册失败");
                        });
                    }
                }
            }).start();
        }
    }
}
