/*
 * Drives two parallel panels from one layout: the first uses binding slots 1 to 8, the second
 * slots 9 to 16, with the same setters for each. Slots 1 and 9 are the panel containers; a zero
 * carrier id hides a panel, and its package state is stored on the container as a view tag.
 */
package app.deals.codes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PackageStateBinding extends PlainBinding {
    public PackageStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 17, null));
    }

    public void setFirstRegion(String region) {
        text(bound[2], region);
    }

    public void setFirstCarrierName(String carrierName) {
        text(bound[3], carrierName);
    }

    public void setFirstCarrierId(int carrierId) {
        // Zero means no carrier, so the first panel goes GONE; any other id, e.g. 3, shows it.
        // Only visibility changes, so texts set earlier stay in place.
        shown(bound[1], carrierId != 0);
    }

    /**
     * Stored boxed as the container's tag for other code to read back with getTag; nothing on
     * screen changes.
     */
    public void setFirstPackageState(int packageState) {
        ((View) bound[1]).setTag(packageState);
    }

    public void setFirstStateName(String stateName) {
        text(bound[4], stateName);
    }

    public void setFirstStateDescription(String stateDescription) {
        text(bound[5], stateDescription);
    }

    public void setOnFirstEditClick(View.OnClickListener listener) {
        click(bound[6], listener);
    }

    public void setOnFirstHelpClick(View.OnClickListener listener) {
        click(bound[7], listener);
    }

    public void setOnFirstWebsiteClick(View.OnClickListener listener) {
        click(bound[8], listener);
    }

    public void setSecondRegion(String region) {
        text(bound[10], region);
    }

    public void setSecondCarrierName(String carrierName) {
        text(bound[11], carrierName);
    }

    public void setSecondCarrierId(int carrierId) {
        // Mirrors setFirstCarrierId for the second container at slot 9.
        shown(bound[9], carrierId != 0);
    }

    public void setSecondPackageState(int packageState) {
        ((View) bound[9]).setTag(packageState);
    }

    public void setSecondStateName(String stateName) {
        text(bound[12], stateName);
    }

    public void setSecondStateDescription(String stateDescription) {
        text(bound[13], stateDescription);
    }

    public void setOnSecondEditClick(View.OnClickListener listener) {
        click(bound[14], listener);
    }

    public void setOnSecondHelpClick(View.OnClickListener listener) {
        click(bound[15], listener);
    }

    public void setOnSecondWebsiteClick(View.OnClickListener listener) {
        click(bound[16], listener);
    }
}
