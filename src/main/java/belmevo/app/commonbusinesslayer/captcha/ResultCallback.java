/*
 * Receives CaptchaVerifier's verify outcome: 1 for a reply of "true", -1 for any other reply, -2
 * for a request error.
 */
package belmevo.app.commonbusinesslayer.captcha;

public interface ResultCallback
{
	void onResult(int code);
}
