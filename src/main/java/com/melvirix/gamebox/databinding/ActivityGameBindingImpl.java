/*
 * Turns a game detail, a download progress and a booking flag into view state for the
 * activity_game layout. Each setter, and each change that the observed game reports, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and recomputes only the expressions whose inputs are marked. Bit 0x1 stands for
 * game, 0x2 for progress, 0x4 for book, 0x8 for the game's apkname alone and 0x10 for
 * invalidate-all, so a mask such as 0x11 reads "game changed or everything invalid". Higher bits
 * are set only inside one executeBindings pass, to record which side of a condition was taken.
 */
package com.melvirix.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvirix.gamebox.BR;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.GameDetail;
import com.melvirix.gamebox.util.DataBindingHelper;
import com.melvirix.gamebox.util.Util;
import com.lzy.okgo.model.Progress;

import java.util.List;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 20 to 28 of the bindings
     * array. Slots 0 to 19 hold the views that do carry expressions, which gives the 29 slots
     * requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 20);
        sViewsWithIds.put(R.id.player, 21);
        sViewsWithIds.put(R.id.ll_score, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.bar, 24);
        sViewsWithIds.put(R.id.navigation, 25);
        sViewsWithIds.put(R.id.tab, 26);
        sViewsWithIds.put(R.id.vp, 27);
        sViewsWithIds.put(R.id.iv_comment, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 29-element array indexed as set up
     * above; the private constructor then unpacks that array.
     */
    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed objects. Only the game is registered, at
     * local field id 0, so progress and book changes are seen only through their setters.
     */
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (com.melvirix.gamebox.view.Navigation) bindings[25]
            , (com.melvirix.gamebox.view.WancmsStandardPlayer) bindings[21]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then records this
        // binding on the root view.
        this.gameScore.setTag(null);
        this.ivGame.setTag(null);
        this.ivShare.setTag(null);
        this.layoutDownload.setTag(null);
        this.llBenefit.setTag(null);
        this.llCoupon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingbar.setTag(null);
        this.tvBook.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        this.tvH5.setTag(null);
        this.tvOpen.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Marks every expression dirty, so the first executeBindings fills all views even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it. The invalidate-all bit is part of every mask that
     * executeBindings tests, so it alone makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any dirty bit counts as pending, including bits set by onFieldChange. Reading under the lock
     * pairs with the setters' synchronized writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id, for example from a parent binding. It returns false for ids
     * this layout does not declare, so the caller knows nothing was applied. An object of the
     * wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.game == variableId) {
            setGame((com.melvirix.gamebox.domain.GameDetail.CBean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((com.lzy.okgo.model.Progress) variable);
        }
        else if (BR.book == variableId) {
            setBook((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new game at local field 0, replacing any game watched before, so that its
     * property changes reach onFieldChange. It then marks bit 0x1 and schedules a rebind.
     */
    public void setGame(@Nullable com.melvirix.gamebox.domain.GameDetail.CBean Game) {
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }
    /**
     * Progress is not registered as an observable, so changing fields inside the same Progress
     * object refreshes nothing. Passing it to setProgress again marks bit 0x2.
     */
    public void setProgress(@Nullable com.lzy.okgo.model.Progress Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the visibility of the book button and of the download area.
     */
    public void setBook(@Nullable Boolean Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    /**
     * Local field 0 is the game. A true result tells the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((com.melvirix.gamebox.domain.GameDetail.CBean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets 0x1 and recomputes every game-based view. An apkname
     * change sets only 0x8, which reruns the installed check and the open button and nothing else.
     * Any other property returns false, so those views stay stale until setGame is called again.
     */
    private boolean onChangeGame(com.melvirix.gamebox.domain.GameDetail.CBean Game, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.apkname) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every expression below reads these local snapshots rather than the fields.
        GameDetail.CBean game = mGame;
        Progress progress = mProgress;
        Boolean book = mBook;
        // These defaults are what a null game produces. For example, the score text becomes "0.0",
        // the rating 0, the coupon row is hidden and the book button shows game_text3.
        List<String> gameFuli = null;
        float gameScoreavgFloatFloat = 0f;
        float ratingbarRatingFloat = 0f;
        int progressInt = 0;
        int ivShareViewVISIBLEViewGONE = 0;
        int mboundView2ViewVISIBLEViewGONE = 0;
        int llCouponViewVISIBLEViewGONE = 0;
        int tvOpenViewVISIBLEViewGONE = 0;
        int tvBookValueBooleanV = 0;
        int layoutDownloadValueBooleanV = 0;
        String gameGamename = null;
        String gameTypeword = null;
        String gamePicheader = null;
        String gameScoreavgAndro = null;
        String gameDownloadnum = null;
        String gameGamesize = null;
        String gamePic1 = null;
        String gameApkname = null;
        String gameBooking = null;
        String gameScorenumbertotalAndr = null;
        String gameCoupon_totalAndr = null;
        String gameCoupon_numAndro = null;
        String tvBookAndroidString = null;
        String h5DescText = null;
        String descIntroText = null;
        String tvGameIntroFormattedDesc = null;
        int gameScorenumbertotal = 0;
        int gameCoupon_total = 0;
        int gameCoupon_num = 0;
        int gameSy = 0;
        int gameH5 = 0;
        int gameVideo = 0;
        boolean gameH5Int1 = false;
        boolean gameH5Int0 = false;
        boolean gameSyInt0 = false;
        boolean gameVideoInt0 = false;
        boolean gameCoupon_numInt0 = false;
        boolean gameBookingEqualsStri = false;
        boolean isInstallgameApk = false;
        boolean bookSafeUnbox = false;

        // Runs when the game, its apkname or everything is dirty. The inner 0x11 test skips the
        // full game read when only apkname changed.
        if ((dirtyFlags & 0x19L) != 0) {


            // Example: a scoreavg of 8.6 gives the text "8.6" and a rating of 4.3, because the bar
            // shows half the score. A coupon_num of 3 makes the coupon row visible and is
            // formatted into game_text1.
            if ((dirtyFlags & 0x11L) != 0) {

                    // A null game leaves every read at its default above instead of throwing.
                    if (game != null) {
                        // read game.scoreavg
                        gameScoreavgFloatFloat = game.getScoreavg();
                        // read game.coupon_total
                        gameCoupon_total = game.getCoupon_total();
                        // read game.booking
                        gameBooking = game.getBooking();
                        // read game.h5
                        gameH5 = game.getH5();
                        // read game.scorenumbertotal
                        gameScorenumbertotal = game.getScorenumbertotal();
                        // read game.pic1
                        gamePic1 = game.getPic1();
                        // read game.picheader
                        gamePicheader = game.getPicheader();
                        // read game.fuli
                        gameFuli = game.getFuli();
                        // read game.sy
                        gameSy = game.getSy();
                        // read game.video
                        gameVideo = game.getVideo();
                        // read game.coupon_num
                        gameCoupon_num = game.getCoupon_num();
                        // read game.gamename
                        gameGamename = game.getGamename();
                    }


                    // read game.scoreavg + ""
                    gameScoreavgAndro = String.valueOf(gameScoreavgFloatFloat);
                    // read game.scoreavg / 2
                    ratingbarRatingFloat = gameScoreavgFloatFloat / 2.0f;
                    // read game.coupon_total + ""
                    gameCoupon_totalAndr = String.valueOf(gameCoupon_total);
                    // read (game.h5 == 1)
                    gameH5Int1 = (gameH5) == (1);
                    // read (game.h5 == 0)
                    gameH5Int0 = (gameH5) == (0);
                    // read String.format(@string/game_text5, game.scorenumbertotal)
                    gameScorenumbertotalAndr = String.format(mboundView9.getResources().getString(R.string.game_text5), gameScorenumbertotal);
                    // read (game.sy == 0)
                    gameSyInt0 = (gameSy) == (0);
                    // read (game.video == 0)
                    gameVideoInt0 = (gameVideo) == (0);
                    // read (game.coupon_num > 0)
                    gameCoupon_numInt0 = (gameCoupon_num) > (0);
                    // read String.format(@string/game_text1, game.coupon_num)
                    gameCoupon_numAndro = String.format(mboundView12.getResources().getString(R.string.game_text1), gameCoupon_num);
                // Records which side of h5 == 1 was taken: 0x40 selects the short h5 description
                // and 0x20 the full one with game size. Exactly one of the two is set in each full
                // game pass.
                if((dirtyFlags & 0x11L) != 0) {
                    if(gameH5Int1) {
                            dirtyFlags |= 0x40L;
                                                dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                                dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(gameVideoInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(gameCoupon_numInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read game.booking.equals("1")
                    gameBookingEqualsStri = (gameBooking)!=null?(gameBooking.equals("1")):false;
                // Booking counts as set only when it equals the string "1" exactly; null, "0" or "
                // 1" all give the game_text3 label.
                if((dirtyFlags & 0x11L) != 0) {
                    if(gameBookingEqualsStri) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read (game.h5 == 1) ? View.GONE : View.VISIBLE
                    ivShareViewVISIBLEViewGONE = ((gameH5Int1) ? (View.GONE) : (View.VISIBLE));
                    // read (game.video == 0) ? View.VISIBLE : View.GONE
                    mboundView2ViewVISIBLEViewGONE = ((gameVideoInt0) ? (View.VISIBLE) : (View.GONE));
                    // read (game.coupon_num > 0) ? View.VISIBLE : View.GONE
                    llCouponViewVISIBLEViewGONE = ((gameCoupon_numInt0) ? (View.VISIBLE) : (View.GONE));
                    // read game.booking.equals("1") ? @string/game_text4 : @string/game_text3
                    tvBookAndroidString = ((gameBookingEqualsStri) ? (tvBook.getResources().getString(R.string.game_text4)) : (tvBook.getResources().getString(R.string.game_text3)));
            }

                // Runs for bit 0x8 alone as well as for full game changes, because the open button
                // depends only on Util.isInstalled(apkname). With a null game the null apkname is
                // still passed in.
                if (game != null) {
                    // read game.apkname
                    gameApkname = game.getApkname();
                }
                // read Util.isInstalled(game.apkname)
                isInstallgameApk = Util.isInstalled(gameApkname);
            if((dirtyFlags & 0x19L) != 0) {
                if(isInstallgameApk) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (isInstall) ? View.VISIBLE : View.GONE
                tvOpenViewVISIBLEViewGONE = ((isInstallgameApk) ? (View.VISIBLE) : (View.GONE));
        }
        // The progress bar and the status text are refreshed only when progress changed or
        // everything is invalid. Util.f2i does the conversion to int.
        if (((dirtyFlags & 0x12L) != 0)) {

                // read Util.f2i(progress)
                progressInt = Util.f2i(progress);
        }
        // safeUnbox turns a null book into false, so with no booking flag the book button is
        // hidden and the download area shown. A value of true reverses both.
        if (((dirtyFlags & 0x14L) != 0)) {

                bookSafeUnbox = ViewDataBinding.safeUnbox(book);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(bookSafeUnbox) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                // read (book) ? View.VISIBLE : View.GONE
                tvBookValueBooleanV = ((bookSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                // read (book) ? View.GONE : View.VISIBLE
                layoutDownloadValueBooleanV = ((bookSafeUnbox) ? (View.GONE) : (View.VISIBLE));
        }

        // 0x60 means one of the two descriptions was chosen in this pass. Both descriptions need
        // typeword and downloadnum, so those are read once here.
        if ((dirtyFlags & 0x60L) != 0) {

                if (game != null) {
                    // read game.downloadnum
                    gameDownloadnum = game.getDownloadnum();
                    // read game.typeword
                    gameTypeword = game.getTypeword();
                }
            // For an h5 game only typeword and downloadnum are formatted into game_desc_h5, and
            // gamesize is never read.
            if ((dirtyFlags & 0x40L) != 0) {
                // read String.format(@string/game_desc_h5, game.typeword, game.downloadnum)
                h5DescText = String.format(tvGameIntro.getResources().getString(R.string.game_desc_h5), gameTypeword, gameDownloadnum);
            }
        }

        // Games whose h5 is anything other than 1 get game_desc with typeword, size and download
        // count, in that order. This reuses the locals from the 0x60 block, so that block must run
        // first.
        if ((dirtyFlags & 0x20L) != 0) {

                if (game != null) {
                    // read game.gamesize
                    gameGamesize = game.getGamesize();
                }
                // read String.format(@string/game_desc, game.typeword, game.gamesize, game.downloadnum)
                descIntroText = String.format(tvGameIntro.getResources().getString(R.string.game_desc), gameTypeword, gameGamesize, gameDownloadnum);
        }

        // Picks whichever description was built; the other one stays null.
        if ((dirtyFlags & 0x11L) != 0) {

                // read (game.h5 == 1) ? h5 description : full description
                tvGameIntroFormattedDesc = ((gameH5Int1) ? (h5DescText) : (descIntroText));
        }
        // Skipped when only apkname changed, so these views keep what the last full game pass set.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.gameScore, gameScoreavgAndro);
            DataBindingHelper.setImg(this.ivGame, gamePic1, AppCompatResources.getDrawable(this.ivGame.getContext(), R.drawable.ic_placeholder), 0, false);
            this.ivShare.setVisibility(ivShareViewVISIBLEViewGONE);
            // layoutDownload is also driven by book further down. When both are dirty in the same
            // pass, the book-based visibility is applied later and is the one that remains.
            DataBindingHelper.setViewGone(this.layoutDownload, gameSyInt0);
            DataBindingHelper.setBenefit(this.llBenefit, gameFuli);
            this.llCoupon.setVisibility(llCouponViewVISIBLEViewGONE);
            this.mboundView1.setTitle(gameGamename);
            TextViewBindingAdapter.setText(this.mboundView11, gameCoupon_totalAndr);
            TextViewBindingAdapter.setText(this.mboundView12, gameCoupon_numAndro);
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
            DataBindingHelper.setImg(this.mboundView2, gamePicheader, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_placeholder), 0, false);
            TextViewBindingAdapter.setText(this.mboundView9, gameScorenumbertotalAndr);
            RatingBarBindingAdapter.setRating(this.ratingbar, ratingbarRatingFloat);
            TextViewBindingAdapter.setText(this.tvBook, tvBookAndroidString);
            TextViewBindingAdapter.setText(this.tvGameIntro, tvGameIntroFormattedDesc);
            TextViewBindingAdapter.setText(this.tvGameName, gameGamename);
            // tvH5 is given the test h5 == 0, while the share button above is hidden when h5 is 1.
            DataBindingHelper.setViewGone(this.tvH5, gameH5Int0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutDownload.setVisibility(layoutDownloadValueBooleanV);
            this.tvBook.setVisibility(tvBookValueBooleanV);
        }
        // tvStatus receives the Progress object itself, null included, and DataBindingHelper
        // chooses its text.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView15.setProgress(progressInt);
            DataBindingHelper.setDownloadText(this.tvStatus, progress);
        }
        // tvOpen follows the installed check, which is recomputed for full game changes and for
        // apkname-only changes alike.
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvOpen.setVisibility(tvOpenViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
