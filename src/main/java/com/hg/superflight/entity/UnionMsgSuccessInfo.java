package com.hg.superflight.entity;

/**
 * 加入联盟成功的消息列表：与联盟申请消息（UnionMsgInfo）同一结构
 */
public class UnionMsgSuccessInfo extends UnionMsgInfo {
}
