package com.example.mutiltab;

import android.content.Context;

// T6twmml's rows have the same eight fields that T6twpAdapter shows.
public class T6twmAdapter extends T6twpAdapter {

    public T6twmAdapter(Context context, String[] list) {
        super(context, list);
    }
}
