/*
 * QQ and WX. Their enum names become YYBUserInfo's platform entry.
 */
package com.quanora.yyb;

/**
 * The login platforms of the YYB channel.
 */
public enum YYBPlatform {
	QQ,
	WX
}
