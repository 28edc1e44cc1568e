/*
 * Runs a captcha exchange over a Volley queue in two steps. First, requestImage makes a random
 * token, fetches the image for it and hands the Bitmap to the ImageCallback. Then verify sends the
 * typed answer with that token and passes a code to the ResultCallback. The token and the two
 * request fields are shared state: only one request may run at a time, and verify needs the token
 * left by the last image fetch. Every verify outcome and every failed image fetch clears the
 * token, so a new image must be fetched before the next verify.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.UUID;

import lib.core.foundation.log.Logger;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;
import belmevo.app.fundamental.NetworkCommunication.request.ConfigJsonRequest;
import belmevo.app.fundamental.NetworkCommunication.request.TaggedImageRequest;

/**
 * 验证码的获取与验证
 */
public class CaptchaVerifier
{
	protected static final String TAG = CaptchaVerifier.class.getName();
	private final CaptchaConfiguration config;
	private final RequestQueue requestQueue;

	private TaggedImageRequest imageRequest;
	private ConfigJsonRequest verifyRequest;

	/**
	 * Set by requestImage and sent again by verify; while it is null or empty, verify refuses to
	 * queue anything.
	 */
	private String requestToken;

	private ImageCallback imageListener;
	private ResultCallback resultListener;

	public CaptchaVerifier(NetworkRequestQueue requestQueue, CaptchaConfiguration config)
	{
		this.requestQueue = requestQueue.getRequestQueue();
		this.config = config;
	}

	/**
	 * 当请求到验证码后, 设置给监听对象,并删除request
	 */
	private void deliverImage(Bitmap result)
	{
		this.imageRequest = null;
		// Failed fetches also arrive here with null, so listeners must handle a null Bitmap.
		ImageCallback listener = imageListener;
		if (listener != null)
			listener.onLoaded(result);

	}

	/**
	 * 当验证完毕后, 设置给监听对象,并删除request
	 *
	 * @param result 1:成功  -1:失败  -2:失败
	 */
	private void notifyResult(int result)
	{
		// The token is cleared for 1, -1 and -2 alike, so a second verify without a new image
		// returns false.
		this.requestToken = null;
		this.verifyRequest = null;
		ResultCallback listener = resultListener;
		if (listener != null)
			listener.onResult(result);
	}

	/**
	 * 从服务器获得验证码图片
	 *
	 * @return 是否成功添加请求到队列
	 */
	public boolean requestImage()
	{
		Logger.log(TAG, "获得验证码");
		// A running image or verify request blocks this call, and it returns false without
		// touching the current token.
		if (isRequestRunning())
		{
			Logger.log(TAG, "有请求正在运行");
			return false;
		}

		Response.Listener<Bitmap> imageResponse = new Response.Listener<Bitmap>()
		{
			@Override
			public void onResponse(Bitmap result)
			{
				Logger.log(TAG, "获得验证码图片成功 %s", result);

				deliverImage(result);
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Without a token, verify refuses until another image is fetched.
				requestToken = null;
				deliverImage(null);
				Logger.log(TAG, "获得验证码图片失败 :%s : %s", error, error.getCause());
			}
		};

		// A fresh token per image request; a later token replaces any earlier one.
		requestToken = UUID.randomUUID().toString();
		String url = config.getImageUrl(requestToken);

		imageRequest = new TaggedImageRequest(url, "验证码_图片请求", imageResponse, 0, 0, ImageView.ScaleType.CENTER,
				Bitmap.Config.RGB_565, errorListener);

		// Each request gets the configured initial timeout and retry count, with backoff
		// multiplier 1.
		imageRequest.setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), config.getRequestRetryCount(), 1));
		requestQueue.add(imageRequest);

		return true;
	}

	/**
	 * 判断当前有没有请求正在运行
	 *
	 * @return 有  true
	 * 否则  false
	 */
	public boolean isRequestRunning()
	{
		if (imageRequest != null && !imageRequest.isCanceled())
		{
			Logger.log(TAG, "获得验证码请求正在运行");
			return true;
		}
		else if (verifyRequest != null && !verifyRequest.isCanceled())
		{
			Logger.log(TAG, "验证请求正在运行");
			return true;
		}
		return false;
	}

	/**
	 * 取消正在运行以及还未发起的请求
	 */
	public void cancelRequests()
	{
		// Clearing the token too means verify returns false until requestImage runs again.
		requestToken = null;
		if (imageRequest != null)
		{
			imageRequest.cancel();
			imageRequest = null;
		}

		if (verifyRequest != null)
		{
			verifyRequest.cancel();
			verifyRequest = null;
		}
	}

	/**
	 * 设置获得验证图片的结果
	 */
	public void setImageListener(ImageCallback listener)
	{
		imageListener = listener;
	}

	/**
	 * 设置验证结果
	 */
	public void setResultListener(ResultCallback listener)
	{
		this.resultListener = listener;
	}

	/**
	 * 验证captcha
	 *
	 * @return 是否成功添加请求到队列
	 */
	public boolean verify(String captcha)
	{
		// Checks run in this order: empty answer, a request already running, then a missing token;
		// any of them returns false without queueing.
		if (TextUtils.isEmpty(captcha))
		{
			Logger.log(TAG, "验证码为空");
			return false;
		}
		if (isRequestRunning())
		{
			Logger.log(TAG, "有请求正在运行");
			return false;
		}
		if (TextUtils.isEmpty(requestToken))
		{
			Logger.log(TAG, "自定义生成随机String为空");
			return false;
		}
		Logger.log(TAG, "验证,Captcha:" + captcha);
		// Only the exact body "true" gives 1; any other body, such as "True" or "false", gives -1,
		// while request errors go to the error listener and give -2.
		Response.Listener<String> verifyListener = new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				//验证结果,可能是true或false
				if (response.equals("true"))
				{
					Logger.log(TAG, "验证成功");
					notifyResult(1);
				}
				else
				{
					Logger.log(TAG, "验证失败");
					notifyResult(-1);
				}
			}
		};

		Response.ErrorListener verifyErrorListener = new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				//验证失败
				notifyResult(-2);
			}
		};

		// Reached only after the token check, so the address carries the token of the last image
		// fetch.
		String url = config.getValidationUrl(captcha, requestToken);
		verifyRequest = new ConfigJsonRequest(url, "验证码_验证请求", verifyListener, verifyErrorListener);

		verifyRequest.setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), config.getRequestRetryCount(), 1));
		requestQueue.add(verifyRequest);
		return true;
	}
}
