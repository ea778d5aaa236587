/*
 * A chat screen whose title comes from the "name" Intent extra. Each tap on Send appends the typed
 * text to the RecyclerView's adapter as a BeanChat built with 1 and then clears the input. No
 * request is sent in this code.
 */
package com.hg.superflight.activity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvChatAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanChat;
import com.hg.superflight.util.view.WrapRecyclerView;

import java.util.Collections;

public class BuddyChatActivity extends BaseActivity {
    @BindView(R.id.rv_dialogue)
    WrapRecyclerView rvDialogue;
    @BindView(R.id.bu_send)
    AppCompatButton buSend;
    @BindView(R.id.et_msg)
    AppCompatEditText etMsg;

    private String name;
    private RvChatAdapter rvChatAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_buddy_chat;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        setTitle(name);
        rvChatAdapter = new RvChatAdapter(context);
        rvDialogue.setAdapter(rvChatAdapter);
        buSend.setOnClickListener(v -> {
            String message = etMsg.getText().toString();
            // Only an empty string is skipped; text of spaces alone, such as "  ", still gets
            // added.
            if (!message.isEmpty()) {
                // addData takes a collection, so the single message is wrapped in a one-element
                // list.
                rvChatAdapter.addData(Collections.singletonList(new BeanChat(1, message)));
                etMsg.setText("");
            }
        });
    }
}
