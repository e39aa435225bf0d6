/*
 * Binds one GroupSessionUiBean to a group-session row: avatars, labels, time and count texts, a
 * mute icon and an unread marker. setGroupSession stores the bean, sets dirty bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x4. executeBindings copies and clears the flags under the
 * lock. If 0x1 or 0x4 was set, it reads the bean once, derives every visibility, text and image
 * URL, and writes them all in one block. The views come from a thirteen-slot bindings array: slots
 * 11 and 12 come from sViewsWithIds, and the rest are tagged views whose tags the constructor
 * clears.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageBindingAdapter;
import app.ui.binding2.ViewClickListeners;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimemex.focuscafe.R;
import com.brimemex.focuscafe.module.main.message.uibean.GroupSessionUiBean;
import com.sdk.mxsdk.bean.MXGroupInfo;
import com.sdk.mxsdk.bean.MXSession;

import java.util.List;

public class GroupSessionBinding extends LiGroupSessionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView mboundView10;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 11);
        sViewsWithIds.put(R.id.fl_content, 12);
    }


    public GroupSessionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots, 0 through 12, one for each bound or mapped view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 7 and 4 return false, so a caller can tell the variable belongs to some
        // other layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setGroupSession((GroupSessionUiBean) variable);
        } else if (4 == variableId) {
            setPresenter((ViewClickListeners) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 0x4, which the 0x5 mask in executeBindings still matches.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupSessionUiBean bean = this.groupSession;
        // 0x5 combines bit 0x1 (new bean) with bit 0x4 (full invalidate); either one means
        // everything is recomputed.
        long beanDirty = dirtyFlags & 0x5L;

        Drawable disturbDrawable;
        //是否非免打扰
        boolean notNotDisturb;
        int contentLayoutVisibility;
        //显示第三个头像
        boolean showThirdAvatar;
        //显示第一个头像
        boolean showFirstAvatar;
        //显示第二个头像
        boolean showSecondAvatar;
        int avatarImageVisibility;
        int groupTagVisibility;
        int noGroupInfoVisibility;
        String sessionText;
        String messageCountText;
        //群头像
        List<String> groupAvatars;
        int thirdAvatarVisibility;
        int firstAvatarVisibility;
        int secondAvatarVisibility;

        if (beanDirty != 0) {
            MXSession session;
            boolean showGroupTag;
            MXGroupInfo groupInfo;
            // A null bean counts as a session with no group info, no tag, no avatars and no mute.
            // The row then shows mboundView10 and hides the content and avatar views.
            if (bean != null) {
                session = bean.getMxSession();
                showGroupTag = bean.isShowGroupTag();
                groupInfo = bean.getGroupInfo();
                sessionText = bean.getSessionText();
                messageCountText = bean.getMessageCountText();
                groupAvatars = bean.getAvatars();
            } else {
                session = null;
                showGroupTag = false;
                groupInfo = null;
                sessionText = null;
                messageCountText = null;
                groupAvatars = null;
            }

            if (beanDirty != 0) {
                // The higher bits record which branch each condition took. Only 0x40, 0x400,
                // 0x4000 and 0x1000000 are read back below, to decide whether avatar URLs and the
                // unread count are fetched.
                dirtyFlags |= showGroupTag ? 0x1000L : 0x800L;
            }

            //是否免打扰
            boolean notDisturb;
            if (session != null) {
                notDisturb = session.isNotDisturb();
            } else {
                notDisturb = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= notDisturb ? 0x100L : 0x80L;
            }

            groupTagVisibility = showGroupTag ? View.VISIBLE : View.GONE;

            // Without group info, contentLayout and mboundView10 swap: one is VISIBLE and the
            // other GONE.
            boolean noGroupInfo = groupInfo == null;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noGroupInfo ? (0x10L | 0x10000L) : (0x8L | 0x8000L);
            }

            int avatarCount;
            if (groupAvatars != null) {
                avatarCount = groupAvatars.size();
            } else {
                avatarCount = 0;
            }

            // The mute icon is loaded from the context of countText and is drawn at its end
            // position; null clears it when the session is not muted.
            disturbDrawable = notDisturb
                    ? AppCompatResources.getDrawable(this.countText.getContext(), R.drawable.ic_not_disturb)
                    : null;
            notNotDisturb = !notDisturb;
            contentLayoutVisibility = noGroupInfo ? View.GONE : View.VISIBLE;
            noGroupInfoVisibility = noGroupInfo ? View.VISIBLE : View.GONE;
            // With 4 avatars, all three image views show and avatarImage shows too, since the
            // count exceeds 3. With 2 avatars, only the first two show and avatarImage is GONE.
            showThirdAvatar = avatarCount > 2;
            //头像多于三个
            boolean showMoreAvatars = avatarCount > 3;
            showFirstAvatar = avatarCount > 0;
            showSecondAvatar = avatarCount > 1;

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= notNotDisturb ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showThirdAvatar ? (0x400L | 0x400000L) : (0x200L | 0x200000L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showMoreAvatars ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showFirstAvatar ? (0x1000000L | 0x10000000L) : (0x800000L | 0x8000000L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showSecondAvatar ? (0x4000L | 0x100000L) : (0x2000L | 0x80000L);
            }

            avatarImageVisibility = showMoreAvatars ? View.VISIBLE : View.GONE;
            thirdAvatarVisibility = showThirdAvatar ? View.VISIBLE : View.GONE;
            firstAvatarVisibility = showFirstAvatar ? View.VISIBLE : View.GONE;
            secondAvatarVisibility = showSecondAvatar ? View.VISIBLE : View.GONE;
        } else {
            groupAvatars = null;
            // Reached only when neither 0x1 nor 0x4 is set. The view writes below are skipped in
            // that case, so these values are never applied.
            thirdAvatarVisibility = 0;
            notNotDisturb = false;
            avatarImageVisibility = 0;
            disturbDrawable = null;
            contentLayoutVisibility = 0;
            showSecondAvatar = false;
            showThirdAvatar = false;
            showFirstAvatar = false;
            groupTagVisibility = 0;
            noGroupInfoVisibility = 0;
            sessionText = null;
            messageCountText = null;
            firstAvatarVisibility = 0;
            secondAvatarVisibility = 0;
        }

        // Each index read is guarded by a bit set only when the list is long enough: 0x1000000 for
        // at least one avatar, 0x4000 for two, 0x400 for three. So get stays in range.
        String firstAvatar = (dirtyFlags & 0x1000000L) != 0 && groupAvatars != null ? groupAvatars.get(0) : null;
        String secondAvatar = (dirtyFlags & 0x4000L) != 0 && groupAvatars != null ? groupAvatars.get(1) : null;
        String thirdAvatar = (dirtyFlags & 0x400L) != 0 && groupAvatars != null ? groupAvatars.get(2) : null;

        //未读标记显示
        boolean unReadDotShow = (dirtyFlags & 0x40L) != 0 && (bean != null ? bean.getUnreadCount() : 0) > 0;

        long batchDirty = dirtyFlags & 0x5L;
        int unReadDotVisibility;
        if (batchDirty != 0) {
            if (!notNotDisturb) {
                // A muted session never shows the unread marker, whatever its count.
                unReadDotShow = false;
            }
            if (!showThirdAvatar) {
                // A hidden avatar slot receives an empty string, not the null left above, before
                // it is passed to setImageUrl.
                thirdAvatar = "";
            }
            if (!showSecondAvatar) {
                secondAvatar = "";
            }
            if (!showFirstAvatar) {
                firstAvatar = "";
            }
            if (batchDirty != 0) {
                dirtyFlags |= unReadDotShow ? 0x4000000L : 0x2000000L;
            }
            unReadDotVisibility = unReadDotShow ? View.VISIBLE : View.GONE;
        } else {
            unReadDotVisibility = 0;
            thirdAvatar = null;
            secondAvatar = null;
            firstAvatar = null;
        }

        // All view writes share this one guard, so a pass with neither bit set leaves every view
        // as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatarImage.setVisibility(avatarImageVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.mboundView10.setVisibility(noGroupInfoVisibility);

            this.avatarView.setVisibility(firstAvatarVisibility);
            ImageBindingAdapter.setImageUrl(this.avatarView, firstAvatar, false);
            this.sideAvatarView.setVisibility(secondAvatarVisibility);
            ImageBindingAdapter.setImageUrl(this.sideAvatarView, secondAvatar, false);
            this.cornerAvatarView.setVisibility(thirdAvatarVisibility);
            ImageBindingAdapter.setImageUrl(this.cornerAvatarView, thirdAvatar, false);
            this.nameText.setVisibility(groupTagVisibility);
            // The session text is written to timeText and the message count to countText.
            TextViewBindingAdapter.setText(this.timeText, sessionText);
            TextViewBindingAdapter.setText(this.countText, messageCountText);

            app.ui.binding.TextViewBindingAdapter.setDrawables(this.countText, null, null, disturbDrawable, null);
            // dividerView carries the unread marker visibility, GONE for muted sessions or a zero
            // count.
            this.dividerView.setVisibility(unReadDotVisibility);
        }
    }

    public GroupSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11 and 12 match iv_right and fl_content. The other slots hold views located by
        // tag.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (LinearLayoutCompat) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (SimpleDraweeView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        // Clears the tags that mapBindings used, on each bound view in turn.
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.avatarView.setTag(null);
        this.sideAvatarView.setTag(null);
        this.cornerAvatarView.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ViewClickListeners Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void setGroupSession(@Nullable GroupSessionUiBean GroupSession) {
        this.groupSession = GroupSession;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings recompute the whole row from the new bean.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 7, the same id setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
