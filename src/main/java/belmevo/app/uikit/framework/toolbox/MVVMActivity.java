package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the MVVM pages: creates the view model, hands it the intent's extras, binds it to this
 * lifecycle, then shows the view from createContentView (or its other name, createView).
 */
public abstract class MVVMActivity<VM extends MVVMViewModel> extends AppCompatActivity {
    private VM vm;

    protected abstract VM createViewModel();

    protected View createContentView(VM viewModel) {
        return createView(viewModel);
    }

    protected View createView(VM viewModel) {
        return null;
    }

    private Bundle extras(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? extras : new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = createViewModel();
        if (!vm.handleIntent(extras(getIntent()), getIntent())) {
            finish();
            return;
        }
        vm.bindLifecycle(this);
        View view = createContentView(vm);
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (vm != null) {
            vm.handleIntent(extras(intent), intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (vm != null) {
            vm.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A dialog's answer, delivered as the result of its request code. */
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
