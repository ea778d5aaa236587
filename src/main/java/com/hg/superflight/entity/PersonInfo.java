package com.hg.superflight.entity;

/**
 * 个人信息
 */
public class PersonInfo {
}
