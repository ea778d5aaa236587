package com.hg.superflight.entity;

import java.io.File;
import java.io.Serializable;

/**
 * 后台请求更新版本的返回的bean
 */
@SuppressWarnings("serial")
public class UpdateVersionInfo implements Serializable {
	/**
	 * 版本名
	 */
	private String Versionname;

	/**
	 * 文件内容
	 */
	private File file;

}
