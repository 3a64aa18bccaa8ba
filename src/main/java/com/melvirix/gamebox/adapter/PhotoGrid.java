/*
 * Keeps the list behind a picture grid: picked pictures (flag 2) followed by one add cell (flag 1)
 * while there is room. Tapping the add cell opens ImageSelectorActivity with the remaining quota.
 * The caller passes that result back through onResult, and files() turns the picked paths into
 * File objects.
 */
package com.melvirix.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.DealsellPhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the sell and post forms: up to max picked pictures (flag 2) and a trailing "add" cell (flag 1).
 */
public class PhotoGrid {
    /**
     * Flag-2 entries always come first and at most one flag-1 entry sits last; count and files
     * depend on that order.
     */
    private final List<DealsellPhotoBean> photos = new ArrayList<>();
    private final DealsellPhotoAdapter adapter = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, photos);
    private final int requestCode;
    private final int max;

    public PhotoGrid(Activity activity, RecyclerView rv, int requestCode, int max) {
        this.requestCode = requestCode;
        this.max = max;
        photos.add(new DealsellPhotoBean(1, ""));
        adapter.addChildClickViewIds(R.id.image_photo, R.id.image_delete);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.image_delete && photos.get(position).getFlag() == 2) {
                photos.remove(position);
                // Removing a picture frees room, so the add cell comes back when the list ended
                // with a picture, e.g. a full grid of 3 drops to 2 and gains the cell.
                if (photos.get(photos.size() - 1).getFlag() != 1) {
                    photos.add(new DealsellPhotoBean(1, ""));
                }
                adapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.image_photo && photos.get(position).getFlag() == 1) {
                // The quota passed is max minus the pictures already held, e.g. max 9 with 4
                // picked allows 5 more.
                ImageSelectorActivity.openActivity(activity, requestCode, false, false, false, max - count(), null);
            }
        });
        rv.setAdapter(adapter);
    }

    public int count() {
        // The trailing add cell is not a picture: [p, p, add] gives 2, a full [p, p, p] gives 3.
        return photos.get(photos.size() - 1).getFlag() == 1 ? photos.size() - 1 : photos.size();
    }

    public File[] files() {
        File[] files = new File[count()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(photos.get(i).getPath());
        }
        return files;
    }

    /** Takes the pictures ImageSelectorActivity picked; false when the result is not the grid's. */
    public boolean onResult(int code, Intent data) {
        if (code != requestCode || data == null) return false;
        // Drops the trailing add cell so new pictures land before it; it is re-added below only
        // while the list is under max.
        photos.remove(photos.size() - 1);
        for (String path : data.getStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT)) {
            photos.add(new DealsellPhotoBean(2, path));
        }
        if (photos.size() < max) {
            photos.add(new DealsellPhotoBean(1, ""));
        }
        adapter.notifyDataSetChanged();
        return true;
    }
}
