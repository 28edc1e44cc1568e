/*
 * Binds the go-to-link view model to its layout. Each status change rebuilds the code label and
 * sets the action button's enabled state and text from the new LinkStatus.
 */
package belmevo.app.ui.deal.page.gotolink.binder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import lib.app.foundation.model.LinkStatus;
import lib.app.i18n.Localization;
import lib.app.i18n.keys.GoToLinkLabels;
import lib.app.mvvm.binder.EventManager;
import lib.app.mvvm.binder.ViewBinder;
import lib.app.ui.deal.ColorRes;
import lib.app.ui.deal.databinding.DealsGoToLinkBinding;

import belmevo.app.ui.deal.page.gotolink.viewmodel.DealsGoToLinkViewModel;
import belmevo.app.uikit.utils.ResourceUtils;

public class DealsGoToLinkViewBinder extends ViewBinder<DealsGoToLinkViewModel, DealsGoToLinkBinding> {

    /**
     * Returns an empty span when there is no code. Otherwise returns the translated prefix, two
     * tabs and the code, with everything after the prefix coloured. Example: a 5-character prefix
     * and code "AB12" give an 11-character string with the colour span over indexes 5 to 11,
     * covering the tabs and the code.
     */
    private SpannableString buildCodeLabel(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return new SpannableString("");
        }
        String codeKey = Localization.current.translate("code:");
        if (codeKey == null) {
            // A missing translation leaves just the tabs and code, and the colour span then starts
            // at 0 and covers the whole text.
            codeKey = "";
        }
        SpannableString result = new SpannableString(codeKey + "\t\t" + code);
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span start take the colour, and text
        // appended at the end does not.
        result.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, ColorRes.color_secondary)),
                codeKey.length(),
                result.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    @Override
    protected void bindEvents(EventManager events, final DealsGoToLinkViewModel model, final DealsGoToLinkBinding binding) {
        events.observe(model.status, new EventManager.Listener<LinkStatus>() {
            @Override
            public EventManager[] onChanged(LinkStatus arg) {
                // The label is rebuilt on every status change, including a null status, so it
                // always reflects the current model.code.
                binding.setCodeLabel(buildCodeLabel(binding.getRoot().getContext(), model.code));
                if (arg != null) {
                    // Any state other than 2 disables the button. Its text is the code-copied
                    // label when a code exists and the redirecting label when it does not. State 2
                    // re-enables it with the go-to-link text.
                    if (arg.getState() != 2) {
                        binding.setButtonEnabled(false);
                        binding.setButtonText(!TextUtils.isEmpty(model.code) ? GoToLinkLabels.codeCopied.getText() : GoToLinkLabels.redirecting.getText());
                    } else {
                        binding.setButtonEnabled(true);
                        binding.setButtonText(GoToLinkLabels.goToLink.getText());
                    }
                }
                return new EventManager[0];
            }
        });
    }

    @Override
    protected void setupView(DealsGoToLinkBinding binding) {
        super.setupView(binding);
        // The background is set after super.setupView so it applies on top of whatever the base
        // setup does to the root.
        binding.getRoot().setBackgroundResource(ColorRes.color_surface_24dp);
    }
}
