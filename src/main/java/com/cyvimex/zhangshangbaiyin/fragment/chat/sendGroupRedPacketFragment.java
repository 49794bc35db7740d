package com.cyvimex.zhangshangbaiyin.fragment.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The form for a red packet to a group or a share; its arguments carry the red_packet_entity. */
public class sendGroupRedPacketFragment extends Fragment {

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        // Arguments survive recreation, and the caller's bundle must hold the red_packet_entity.
        fragment.setArguments(args);
        return fragment;
    }
}
