/*
 * Collects a problem report made of free text, an optional phone number, a game name and up to
 * nine images, and uploads it as a multipart form. Images are added through ImagePicker's grid
 * activity and removed through its preview-and-delete activity. onActivityResult copies each
 * result into selectedImages and passes that list to imageAdapter, which fills the four-column
 * grid. The submit button copies the text fields into content22, telString and gameName, shows a
 * dialog and calls uploadImages. uploadImages compresses every image, builds the form and runs it
 * with UploadCallback. UploadCallback shows the JSON reply's outcome in the same dialog and closes
 * the activity three seconds later.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageCompressor;
import com.brilanex.Tools.XUtilsImageLoader;
import com.brilanex.bean.ProblemSubmitEntity;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ImagePickerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.SelectDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.weldatra.paysdk.common.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 问题提交，可选择、预览及删除图片
 */
public class ProblemSubmitActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnItemClickListener2{

    private Button submit;
    private ImageView back;
    private EditText content;
    private TextView count;
    private EditText telEdit;
    private EditText gameNameEdit;

    /**
     * Character limit enforced by the TextWatcher. The counter label has its own separate "/150"
     * suffix.
     */
    public int maxLength = 150;
    private static Toast toast;
    /**
     * Added to the typed length for the counter. Nothing here changes it, so the counter shows the
     * raw length.
     */
    private int baseCount = 0;
    //需要添加图片的总数
    private int maxCount = 9;
    private ImagePickerAdapter imageAdapter;
    /**
     * Same list object that imageAdapter receives in initRecyclerView. Every change is followed by
     * setItems, so the grid and the upload always see the same items.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * These three fields are filled from the form only when submit is pressed, and uploadImages
     * reads them later.
     */
    String content22 = "";
    String telString = "";
    String gameName = "";

    private SweetAlertDialog sweetDialog;
    /**
     * Holds the most recent list returned by a picker activity.
     */
    ArrayList<ImageItem> result = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_problem_submit);

        // selectedImages and imageAdapter must exist before any picker result can add images.
        // initImagePicker sets the shared ImagePicker options, including the nine-image limit.
        initRecyclerView();
        initImagePicker();

        submit = this.findViewById(R.id.submit);
        content = this.findViewById(R.id.content);
        telEdit = this.findViewById(R.id.editText4);
        gameNameEdit = this.findViewById(R.id.editText5);
        count = this.findViewById(R.id.count);
        //返回事件
        back = this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps the counter label current and trims input that goes past maxLength.
        content.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full current text so afterTextChanged can check its length.
                text = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                int number = baseCount + s.length();
                String str = number + "/150";
                //当前字数
                count.setText(str);
                //编辑框的光标位置
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // Deletes the character just before the cursor. For example, typing a 151st
                // character at the end gives selection 151, so delete(150, 151) removes it and the
                // cursor goes back to 150. setText re-enters this watcher with the trimmed text,
                // and that pass rewrites the counter.
                if (text.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int cursor = selectionStart - 1;
                    content.setText(s);
                    //恢复光标位
                    content.setSelection(cursor);
                    Toast.makeText(ProblemSubmitActivity.this, "最多输入150字", Toast.LENGTH_SHORT).show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content field is required. An empty phone field leaves telString at its
                // earlier value, which is empty on the first submit.
                if (!content.getText().toString().isEmpty()) {
                    content22 = content.getText().toString();
                    if (!telEdit.getText().toString().isEmpty()) {
                        telString = telEdit.getText().toString();
                    }

                    gameName = gameNameEdit.getText().toString();
                    if (!gameName.isEmpty()) {
                        gameName = gameNameEdit.getText().toString();
                    }

                    // The dialog is created before uploadImages runs, so the missing-file path
                    // there and UploadCallback can dismiss or update it.
                    sweetDialog = new SweetAlertDialog(ProblemSubmitActivity.this, 5);
                    sweetDialog.setContentText("上传中");
                    sweetDialog.show();
                    uploadImages();
                } else {
                    Toast.makeText(ProblemSubmitActivity.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void initViews() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens the camera-or-album chooser. Any other position opens the preview at
        // that index.
        if (position == -1) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showChooseDialog(new SelectDialog.ItemClickListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            // The select limit set just above is what remains of maxCount. For
                            // example, with 3 images already chosen the picker allows 6 more. It
                            // overwrites the limit set in initImagePicker.
                            Intent intent = new Intent(ProblemSubmitActivity.this, ImageGridActivity.class);
                            // Request code 100 is matched in onActivityResult, which appends the
                            // returned images.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, 100);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            Intent intent1 = new Intent(ProblemSubmitActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, 100);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current items. Its result under request code 101
            // replaces selectedImages entirely.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        }
    }

    private SelectDialog showChooseDialog(SelectDialog.ItemClickListener listener, List<String> data) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, data);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 处理选择图片与预览图片后返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is handled only together with its paired result code, 1004 with 100
        // and 1005 with 101. Any other combination is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                //添加图片返回
                result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Logger.d("ProblemSubmitActivity", "onActivityResult: "+result);
                if (result != null) {
                    // Appends, so repeated picks add up. The select limit was computed from the
                    // count at the time the picker was launched.
                    selectedImages.addAll(result);
                    imageAdapter.setItems(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                //预览图片返回
                result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (result != null) {
                    // Clearing and refilling keeps the same list object that imageAdapter and
                    // uploadImages refer to.
                    selectedImages.clear();
                    selectedImages.addAll(result);
                    imageAdapter.setItems(selectedImages);
                }
            }
        }
    }
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selectedImages = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxCount);
        imageAdapter.setOnItemClickListener(this);
        // Four thumbnails per row. The adapter receives the shared list and the maxCount cap.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    // 图片选择器配置
    private void initImagePicker() {
        // The options below are set on the instance returned by ImagePicker.getInstance, so they
        // apply wherever that instance is used.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new XUtilsImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Crop frame of 800 by 800, with output saved at 1000 by 1000.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * onBefore and onAfter only change the window title around the request. The real handling
     * happens in onError and onResponse.
     */
    public class UploadCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            setTitle("loading...");
        }

        @Override
        public void onAfter(int id) {
            setTitle("Sample-okHttp");
        }


        @Override
        public void inProgress(float progress, long total, int id) {
            Logger.d("ProblemSubmitActivity", "inProgress:" + progress);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            // Dismisses the dialog that the submit handler showed and shows the error message.
            sweetDialog.dismiss();
            Toast.makeText(ProblemSubmitActivity.this, "上传失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Logger.d("ProblemSubmitActivity", "onError: " + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.d("ProblemSubmitActivity", "onResponse: " + response);
            Gson gson = new Gson();
            ProblemSubmitEntity problemSubmit = new ProblemSubmitEntity();
            // The Gson result replaces the freshly created entity.
            problemSubmit = gson.fromJson(response, ProblemSubmitEntity.class);
            Logger.d("ProblemSubmitActivity", "problemSubmit: " + problemSubmit.getData().getFailure());
            // A failure count above zero dismisses the dialog and returns before the delayed
            // finish, so the activity stays open with its images.
            if (problemSubmit.getData().getFailure() > 0) {
                sweetDialog.dismiss();
                Toast.makeText(ProblemSubmitActivity.this, "图片上传出错", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Status -1 puts the dialog into the failure state and any other status into the
                // success state. Both texts say the screen will close.
                if (problemSubmit.getStatus() == -1) {
                    sweetDialog
                            .setTitleText("上传失败")
                            .setConfirmText("即将自动返回")
                            .changeAlertType(3);
                } else {
                    sweetDialog
                            .setTitleText("上传成功")
                            .setConfirmText("即将自动返回")
                            .changeAlertType(2);
                }
                switch (id) {
                    case 100:
                        Toast.makeText(ProblemSubmitActivity.this, "http", Toast.LENGTH_SHORT).show();
                        break;
                    case 101:
                        Toast.makeText(ProblemSubmitActivity.this, "https", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            // Three seconds later the text and images are cleared and the activity finishes, on
            // both the failure-status and success-status paths.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    content.setText("");
                    selectedImages.clear();
                    imageAdapter.setItems(selectedImages);
                    finish();
                }
            },3000);
        }
    }

    public void uploadImages() {
        PostFormBuilder feedBuilder = OkHttpUtils.post()
                .url("https://app.gamecenter.example/app.php/Files/problem_submit");
        // Files are added as mFile0, mFile1 and so on in grid order. For example, three images
        // become mFile0 to mFile2.
        int fileLength = selectedImages.size();
        Map<String, File> fileParams = new HashMap<String, File>();
        for (int i = 0; i < fileLength; i++) {
            // Each image is compressed first, and the compressed path is what gets uploaded. If
            // any resulting file is missing, the loop returns before the request is built.
            String picPath = ImageCompressor.compressImage(selectedImages.get(i).path);
            Logger.d("ProblemSubmitActivity", "multiFileUpload: " + picPath);
            File file = new File(picPath);
            if (!file.exists()) {
                if (sweetDialog != null) {
                    sweetDialog.dismiss();
                }
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            String fileName = file.getName();
            feedBuilder.addFile("mFile" + i, fileName, file);
        }
        if (fileParams.size() != 0) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the text values captured at submit time. The token line needs getUserInfo to
        // return a user, unlike loadRecords, which checks for null.
        feedBuilder.addParams("content", content22)
                .addParams("tel", telString)
                .addParams("gamename", gameName)
                .addParams("token", AppUtils2.getUserInfo().token)
                .build()
                .execute(new UploadCallback());

    }


}
