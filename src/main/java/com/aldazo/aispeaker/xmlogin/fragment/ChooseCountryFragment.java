/*
 * Builds the region list once in initUi. Each string-array entry is split on the pipe into a model
 * kept in codes and a display label. Both lists keep the same order, so a click at a given
 * position picks the matching model. The click hands that model to the callback, if one was set,
 * then pops the back stack to return to the page below. loadData has nothing to fetch.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2;
import com.aldazo.aispeaker.xmlogin.model.account.InternationalCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: a list of regions with their calling codes (each entry "name|code" in
 * login_country_codes). The picked one goes to the callback and the page closes.
 */
public class ChooseCountryFragment extends BaseFragment2 {
    private InternationalCodeCallback callback;
    /**
     * Filled in initUi in the same order as the labels, so an adapter position indexes it
     * directly.
     */
    private final List<InternationalCodeModel> codes = new ArrayList<>();

    public void setCallback(InternationalCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_choose_country;
    }

    @Override
    protected String getPageLogicName() {
        return "chooseCountry";
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTitle("选择国家和地区");
        List<String> labels = new ArrayList<>();
        for (String entry : getResourcesSafe().getStringArray(R.array.login_country_codes)) {
            // split takes a regex, so the pipe is escaped. "China|86" gives parts ["China", "86"]
            // and the label "China  +86". Every entry needs a pipe, or parts[1] throws.
            String[] parts = entry.split("\\|");
            codes.add(new InternationalCodeModel(parts[0], parts[1]));
            labels.add(parts[0] + "  +" + parts[1]);
        }
        ListView listView = findViewById(R.id.login_country_list);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onCodeSelected(codes.get(position));
                }
                // getFragmentManager is null once the fragment is detached; then nothing is
                // popped.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
