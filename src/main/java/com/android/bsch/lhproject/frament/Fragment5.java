/*
 * Fragment whose only work is to inflate the mainfragment layout, with no parent root, keep the
 * result in a field and return it as its view.
 */
package com.android.bsch.lhproject.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.bsch.lhproject.R;

public class Fragment5 extends Fragment {

    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mainfragment, null);
        return view;
    }
}
