/*
 * Shows the stored CreateNote records in a horizontal DiscreteScrollView carousel, highest id
 * first. When that table is empty it falls back to the helper's default notes. Whenever the
 * centered item changes, that note's icon is loaded into the background image view. Tapping a card
 * opens XieZuoDetailActivity with a copy of the note. The edit button toggles ShopAdapter's
 * editMode, which reveals each card's delete control, and deleting removes both the card and its
 * database row. That editMode flag is the state shared by card taps, deletion and the button
 * label.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bqg.haita.nuia.guge.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaravan.ebook.app.app.AppContext;
import com.quaravan.ebook.app.ui.BaseFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.CreateNote;
import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.XieZuoNote;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import shared.common.app.core.feature.writing.data.NoteDataHelper;
import shared.common.app.core.image.ImageHelper;
import shared.common.app.core.ui.toast.ToastFree;

/**
 * 描述： 创作首页
 */
public class XieZuoHomeFragment extends BaseFragment implements
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    @BindView(R.id.book_shelf_action_edit_ok) public TextView mEditFinishTView;

    @BindView(R.id.xiezuo_item_picker) public DiscreteScrollView itemPicker;
    @BindView(R.id.xiezuo_item_bg_iv) public ImageView mBlurView;
    /**
     * Created in initView; methods that may run before it check for null and do nothing.
     */
    public ShopAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiezuo_gudian_home;
    }

    @Override
    public void initData() {
        // If initView has not built the adapter yet, this returns without loading; the
        // item-changed listener registered in initView covers later positions.
        loadBackgroundAt(0);
    }

    @Override
    public void initView() {

        List<CreateNote> noteList = LitePal.order("id desc").find(CreateNote.class);
        if (noteList.size() == 0){
            List<CreateNote> mockList = NoteDataHelper.getDefaultNotes();
            // Reversing puts the helper's last default note first; for example, defaults A, B, C
            // show as C, B, A. They are only displayed here, not saved.
            Collections.reverse(mockList); //NOTICE 数据倒叙
            noteList.addAll(mockList);
        }

        itemPicker.setOverScrollEnabled(true);
        itemPicker.setOrientation(e.t.a.a.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        //数据展示
        adapter = new ShopAdapter(noteList);
        itemPicker.setAdapter(adapter);

        e.t.a.e.c_2.a transformerBuilder = new e.t.a.e.c_2.a();
        transformerBuilder.b(0.9F);
        itemPicker.setItemTransformer(transformerBuilder.a());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode, taps on a card body are ignored, so only the delete control acts.
                if (getAdapter() != null && getAdapter().isEditMode()){
                    return;
                }
                CreateNote note = getAdapter().getItem(position);
                if (note != null){
                    // The fields are copied into a XieZuoNote because that is the type
                    // XieZuoDetailActivity.start accepts and places in the intent.
                    XieZuoNote entity = new XieZuoNote();
                    entity.setxId(note.getcId());
                    entity.setTitle(note.getTitle());
                    entity.setTypeid(note.getType());
                    entity.setContent(note.getContent());
                    XieZuoDetailActivity.start(getSupportActivity(),entity);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_xiezuo_note_del_btn){
                    try {
                        if (getAdapter() != null){
                            CreateNote note = getAdapter().getItem(position);
                            if (note == null)
                                return;

                            // The card leaves the list before the database row is deleted by cId.
                            // If that delete throws, the catch below only prints it, and the card
                            // stays off screen.
                            getAdapter().remove(position);
                            getAdapter().notifyDataSetChanged();
                            ToastFree.showAndSingle("已删除《"+note.getTitle()+"》");

                            // Leaving edit mode when the last card is removed resets the button
                            // label to 编辑.
                            if (getAdapter().getItemCount() == 0)
                                setEditMode(false);

                            //删除logic
                            LitePal.deleteAll(CreateNote.class, "cId = ?",note.getcId());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Resolves the icon string to a Uri with ImageHelper, loads it through Glide as a
     * center-cropped bitmap, and the SimpleTarget then sets it on mBlurView. An exception while
     * setting the image is printed rather than thrown.
     */
    public void loadBlurBackground(String url){
        Uri resUri = ImageHelper.getImageUri(AppContext.getContext(),url);
        Glide.with(AppContext.getContext()).asBitmap().load(resUri)
                .apply(new RequestOptions().centerCrop())
                .into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						if (resource != null){
							try {
								mBlurView.setImageBitmap(resource);
							}catch (Exception e){
								e.printStackTrace();
							}
						}
					}

				});
    }

    /**
     * The null checks cover an adapter that is not built yet and a position with no item, such as
     * 0 on an empty list.
     */
    public final void loadBackgroundAt(int position){
        if (adapter == null)
            return;
        CreateNote note = adapter.getItem(position);
        if (note == null)
            return;

        loadBlurBackground(note.getIcon());
    }

    @OnClick(R.id.book_shelf_action_edit_ok)
    public void menuClick() {
        // Flips the current mode, so each tap alternates the label between 编辑 and 完成.
        if (adapter != null)
            setEditMode(!adapter.isEditMode());
    }

    /**	是否编辑状态 */
    public boolean isEditing(){
        if (adapter != null)
            return adapter.isEditMode();
        return false;
    }

    /**
     * 刷新更新数据
     */
    public void reloadData() {
        // Uses the same descending id order as initView but without the default-note fallback, so
        // an empty table leaves the carousel empty.
        List<CreateNote> mList = LitePal.order("id desc").find(CreateNote.class);
        if (mList != null && adapter != null){
            adapter.setNewData(mList);
        }
    }

    public void setEditMode(boolean editMode){
        if (adapter != null){
            // The adapter redraws every card first; the label is then chosen from the adapter's
            // new state.
            adapter.setEditMode(editMode);
            if (adapter.isEditMode())
                mEditFinishTView.setText("完成");
            else
                mEditFinishTView.setText("编辑");
        }
    }

    private ShopAdapter getAdapter(){
        return adapter;
    }


    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
        loadBackgroundAt(adapterPosition);
    }

    public static class ShopAdapter extends BaseQuickAdapter<CreateNote, BaseViewHolder> {
        public boolean editMode;

        public ShopAdapter(@Nullable List<CreateNote> data) {
            super(R.layout.item_xiezuo_home_layout, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper,CreateNote item) {
            ImageView iconIv = helper.getView(R.id.item_xiezuo_home_icon_iv);
            String url = item.getIcon();
            // These three icon values show the bundled drawable; any other value is loaded through
            // ImageHelper.
            if ("1".equals(url) || "2".equals(url) || "3".equals(url)){
                iconIv.setImageResource(R.drawable.man);
            } else {
                ImageHelper.loadImage(url,iconIv);
            }

            helper.setText(R.id.item_xiezuo_home_title_tv, item.getTitle());
            helper.setText(R.id.item_xiezuo_home_subtitle_tv, item.getType());

            helper.setText(R.id.item_simple_book_simple_info_txt,NoteDataHelper.formatContent(item.getContent()));
            // setGone shows the delete layout only while editMode is true and removes it from the
            // layout otherwise.
            helper.setGone(R.id.item_xiezuo_note_del_layout,isEditMode());
            // Registering the delete button lets taps on it reach the fragment's onItemChildClick
            // together with the card's position.
            helper.addOnClickListener(R.id.item_xiezuo_note_del_btn);	//具体参看 item 对应的xml layout id
        }

        public boolean isEditMode() {
            return editMode;
        }

        public void refreshAllItems(){
            // Notifies each position one by one, so every card reruns convert and picks up the new
            // editMode.
            for (int i = 0;i < getItemCount();i++){
                notifyItemChanged(i);
            }
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;

            refreshAllItems();
        }
    }
}
