package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Groups four BadgeBinding instances. Each one is passed to setContainedBinding(...) right after
 * its field is set, in order from first to fourth.
 */
public abstract class QuadBadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeBinding firstBadge;
  @NonNull
  public final BadgeBinding secondBadge;
  @NonNull
  public final BadgeBinding thirdBadge;
  @NonNull
  public final BadgeBinding fourthBadge;

  protected QuadBadgeBinding(Object bindingComponent, View root, int localFieldCount,
      BadgeBinding firstBadge, BadgeBinding secondBadge, BadgeBinding thirdBadge,
      BadgeBinding fourthBadge) {
    super(bindingComponent, root, localFieldCount);
    this.firstBadge = firstBadge;
    setContainedBinding(this.firstBadge);
    this.secondBadge = secondBadge;
    setContainedBinding(this.secondBadge);
    this.thirdBadge = thirdBadge;
    setContainedBinding(this.thirdBadge);
    this.fourthBadge = fourthBadge;
    setContainedBinding(this.fourthBadge);
  }

}
