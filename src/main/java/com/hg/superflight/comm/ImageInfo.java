/*
 * Groups an image URL, title and description in three private string fields.
 */
package com.hg.superflight.comm;

class ImageInfo {
	private String imgUrl;
	private String imgTitle;
	private String imgDesc;
}
