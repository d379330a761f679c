/*
 * Shows a vertical list of option titles passed in through the arguments and reports which one the
 * user picks. newInstance stores the titles, onCreateView inflates the layout, then initViews
 * reads the titles and builds the adapter before initListeners attaches click handling to that
 * adapter. Tapping a row passes its position, which is the index into the titles array, to the
 * registered OptionSelectListener. Tapping the seat layout pops this fragment off the parent
 * fragment manager instead.
 */
package room.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;

import app.api.BaseFragment;
import app.databinding2.FragmentRoomSeatBinding;

import org.jetbrains.annotations.NotNull;

public class OptionListFragment extends BaseFragment {


    private FragmentRoomSeatBinding binding;
    private String[] titles;

    /**
     * Titles are stored under the "title" key, the same key initViews reads back, so both must
     * change together.
     */
    public static OptionListFragment newInstance(String... titles) {
        OptionListFragment fragment = new OptionListFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("title", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageNameInternal() {
        return "上下麦位管理";
    }

    private void initListeners() {
        binding.seatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel by popping the parent fragment manager; no selection is
                // reported in this case.
                FragmentUtils.pop(getParentFragmentManager());
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With no listener registered, a tap is silently dropped; the position matches the
                // index of the title in the original array.
                if (listener != null) {
                    listener.onOptionSelected(position);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoomSeatBinding.inflate(inflater);
        // initViews must run first because initListeners calls setOnItemClickListener on the
        // adapter that initViews creates.
        initViews();
        initListeners();
        return binding.getRoot();
    }

    OptionAdapter adapter;

    private void initViews() {
        titles = getArguments().getStringArray("title");
        adapter = new OptionAdapter(R.layout.item_room_authority);
        binding.seatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.seatList.setAdapter(adapter);
        adapter.setList(ArrayUtils.asArrayList(titles));
    }

    public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OptionAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, String title) {
            baseViewHolder.setText(com.lanrorex.bizlib.R.id.tv_title, title);
            // Hides the divider only on the row whose adapter position equals the last title
            // index; with three titles, row 2 has no line and rows 0 and 1 keep it.
            if (baseViewHolder.getAdapterPosition() == titles.length - 1) {
                baseViewHolder.setGone(R.id.view_line, true);
            } else {
                baseViewHolder.setGone(R.id.view_line, false);
            }
        }
    }

    /**
     * Set by the host through setListener and may stay null.
     */
    OptionSelectListener listener;

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public interface OptionSelectListener {
        void onOptionSelected(int position);
    }
}
