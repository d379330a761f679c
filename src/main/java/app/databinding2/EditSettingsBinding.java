/*
 * Abstract data binding base for a layout with a title bar, a text input, two switches, a list, an
 * icon, two linear layouts and two labels, exposing those views as public fields that a subclass
 * fills through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.core.view.CommonTitleBar;

public abstract class EditSettingsBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout llOne;
    @NonNull
    public final LinearLayout llTwo;
    @NonNull
    public final RecyclerView rvSettings;
    @NonNull
    public final SwitchCompat sbCheckout;
    @NonNull
    public final SwitchCompat sbMale;
    @NonNull
    public final CommonTitleBar titleView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments bind by position, and several same-typed ones sit together: the second ImageView
     * becomes icon, the two SwitchCompat values fill sbCheckout then sbMale, and the last two
     * TextViews fill tvContent then tvTitle. A swap still compiles but wires the wrong view.
     */
    public EditSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText etInput, ImageView imageView, ImageView icon, LinearLayout llOne,
                                  LinearLayout llTwo, RecyclerView rvSettings, SwitchCompat sbCheckout, SwitchCompat sbMale,
                                  CommonTitleBar titleView, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.icon = icon;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.rvSettings = rvSettings;
        this.sbCheckout = sbCheckout;
        this.sbMale = sbMale;
        this.titleView = titleView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }}
