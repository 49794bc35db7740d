package com.cyvimex.zhangshangbaiyin.fragment.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The form for a red packet to one chat user; its arguments carry the red_packet_entity. */
public class sendPersonRedPacketFragment extends Fragment {

    public static sendPersonRedPacketFragment newInstance(Bundle args) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        // Arguments survive recreation, and the caller's bundle must hold the red_packet_entity.
        fragment.setArguments(args);
        return fragment;
    }
}
