/*
 * Groups a FrameLayout root with three section objects of types FightContentBinding,
 * AvatarItemBinding and TwoImageItemBinding, so callers reach every section through one binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FightContentBinding firstSection;

    @NonNull
    public final AvatarItemBinding secondSection;

    @NonNull
    public final TwoImageItemBinding thirdSection;

    public ContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FightContentBinding firstSection, @NonNull AvatarItemBinding secondSection,
            @NonNull TwoImageItemBinding thirdSection) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
