/*
 * Builds the captcha image and answer-check addresses from one base address and path, and supplies
 * the timeout and retry count that CaptchaVerifier applies to both requests.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.net.Uri;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 验证码服务配置
 */
@ModuleName("CaptchaVerificationConfiguration")
public class CaptchaConfiguration extends ModuleConfiguration
{

	/**
	 * Timeout in milliseconds, by default 1000 * 150 = 150000 ms; CaptchaVerifier passes it as the
	 * initial Volley timeout.
	 */
	@PropertyName("requestTimeout") private int requestTimeout = 1000 * 150;
	@PropertyName("requestRetryCount") private int requestRetryCount = 1;

	private String baseUrl = "https://www.parcels.example";

	private String path = "/v5r/f/firewallcaptchahandler.ashx";

	public int getRequestTimeout()
	{
		return requestTimeout;
	}

	public String getImageUrl(String requestToken)
	{
		return baseUrl + path + "?get=image&t=" + requestToken;
	}

	public int getRequestRetryCount()
	{
		return requestRetryCount;
	}

	public String getValidationUrl(String captcha, String requestToken)
	{
		// Only the typed answer is percent-encoded, so "a b" becomes "a%20b"; the token is a UUID
		// string of hex digits and hyphens and needs no encoding.
		return baseUrl + path + "?get=validationresult&i=" + Uri.encode(captcha) + "&t=" + requestToken;

	}
}
