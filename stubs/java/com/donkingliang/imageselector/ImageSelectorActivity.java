// Stand-in for ImageSelector's ImageSelectorActivity: lists the device's images by path and returns the chosen ones.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String SELECT_RESULT = "select_result";
    private static final String MAX_SELECT_COUNT = "max_select_count";
    private static final String IS_SINGLE = "is_single";

    /**
     * Drops isViewImage, useCamera and selected, so there is no camera entry or preview and
     * nothing is preselected, unlike the library's selector.
     */
    public static void openActivity(Activity activity, int requestCode, boolean isSingle, boolean isViewImage,
                                    boolean useCamera, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra(IS_SINGLE, isSingle)
                .putExtra(MAX_SELECT_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean single = getIntent().getBooleanExtra(IS_SINGLE, false);
        int max = getIntent().getIntExtra(MAX_SELECT_COUNT, Integer.MAX_VALUE);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, paths));
        if (single) {
            listView.setOnItemClickListener((parent, view, position, id) -> finishWith(new ArrayList<>(paths.subList(position, position + 1))));
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            });
        }
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            ArrayList<String> selected = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++)
                if (listView.isItemChecked(i)) selected.add(paths.get(i));
            finishWith(selected);
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirm);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void finishWith(ArrayList<String> selected) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, selected));
        finish();
    }
}
