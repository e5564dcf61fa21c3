/*
 * Static helpers that send one HTTP GET or POST with Apache HttpClient and report the outcome in
 * an HttpStatus. Its code holds the response status, or -1, -2 or -3 when a
 * ClientProtocolException, another IOException or any other exception is caught; its result
 * receives the body bytes only on status 200. GET overloads can add a query string built from a
 * params map, and POST overloads send a UTF-8 string or a form-encoded NameValuePair list.
 * Overloads without an HttpClient argument build one with getHttpClient and shut it down in
 * finally, while those given a client leave it open for the caller. With isCMWAP true the request
 * goes through the fixed proxy host and port.
 */
package com.allatia.api;

import com.allatia.model.HttpStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

 public class Http {
		/**
		 * Proxy host and port, used only when a method is called with isCMWAP set to true.
		 */
		private static final String proxy_server = "10.0.0.172";
		private static final int proxy_port = 80;
		 
		/**
		 * Builds "&key=value" pairs from params and URL-encodes each value with the one-argument
		 * URLEncoder.encode, which uses the platform default charset. The key is appended as it
		 * is. params must not be null, since entrySet is called on it without a check.
		 */
		public static HttpStatus doGet(String url, Map params,boolean isCMWAP){
			HttpStatus status = new HttpStatus();
			String getParams = "";
			Iterator iter = params.entrySet().iterator();  
			while (iter.hasNext()) {  
				Map.Entry entry = (Map.Entry) iter.next();  
				Object key = entry.getKey();  
				Object val = entry.getValue();  
				getParams += "&"+key+"="+URLEncoder.encode(val.toString());
			}
			
			if(!getParams.equals("")){
				if(url.indexOf("?")==-1)
					getParams = getParams.replaceFirst("&", "?");
				url += getParams;
			}
			
			HttpGet httpRequest = new HttpGet(url);
			HttpClient httpClient = getHttpClient();
	        
			try
	        {  
	        	HttpResponse httpResponse = null;
	        	// With isCMWAP the proxy is set as the request's default route and is also passed
	        	// as the target host to execute.
	        	if(isCMWAP){
	        		HttpHost proxy = new HttpHost(proxy_server, proxy_port);
	        		httpRequest.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
	        		httpResponse = httpClient.execute(proxy,httpRequest);
	        	}else{
	        		httpResponse = httpClient.execute(httpRequest);
	        	}
	        	status.code = httpResponse.getStatusLine().getStatusCode();
	        	// The body is read only for status 200; for any other status only code is set and
	        	// result is left unassigned.
	        	if(httpResponse.getStatusLine().getStatusCode() == 200)
	        		status.result = EntityUtils.toByteArray(httpResponse.getEntity());  
	        	// Abort runs after the whole entity has been read into bytes, and it releases the
	        	// request's connection.
	        	httpRequest.abort();
	        }
	        catch(ClientProtocolException e){
	        	// This catch must come before the IOException one because ClientProtocolException
	        	// is a subclass of it; that order gives protocol errors -1 instead of -2.
	        	status.code =-1;
	        	e.printStackTrace();
	        }catch( IOException  e){
	        	status.code =-2;
	        	e.printStackTrace();
	        }catch(Exception e){
	        	status.code =-3;
	        	e.printStackTrace();
	        } finally{
	        	// The client was created in this method, so its connection manager is shut down on
	        	// every path, after success or failure, and the client cannot serve another
	        	// request afterwards.
	        	httpClient.getConnectionManager().shutdown();
	        }
	        return status;
		}
		
		
		/**
		 * HTTP协议Get请求
		 * 
		 */
		public static HttpStatus doGet(HttpClient httpClient,String url, boolean isCMWAP) {
			// The client belongs to the caller and is never shut down here, so one client and
			// whatever state it keeps can serve several calls before the caller closes it.
			HttpStatus status = new HttpStatus();
			
			HttpGet httpRequest = new HttpGet(url);
			HttpResponse httpResponse = null;
			try {
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);

				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200)
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace(); 
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			}
			
			return status;
		}
		
		public static HttpStatus doGet(String url, boolean isCMWAP) {
			HttpStatus status = new HttpStatus();
			// Requests url as given; unlike the map overloads, no query string is added.
			HttpGet httpRequest = new HttpGet(url);
			HttpClient httpClient = getHttpClient();

			try {
				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);

				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200)
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return status;
		}
		
		/**
		 * HTTP协议Post请求
		 * 
		 */
		public static HttpStatus doPost(String url, boolean isCMWAP) {
			HttpStatus status = new HttpStatus();
			// Sends a POST with no body, so any parameters must already be part of url.
			HttpPost httpRequest = new HttpPost(url);
			HttpClient httpClient = getHttpClient();

			try {
				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);
				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200)
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return status;
		}
		
		public static HttpStatus doPost(String url, String data,boolean isCMWAP) {
			HttpStatus status = new HttpStatus();
			// 系统属性 smzj.server（如 http://127.0.0.1:11001）把代码中的服务器地址指向它
			url = url.replace("http://203.0.113.1:11001", System.getProperty("smzj.server", "http://203.0.113.1:11001"));
	        
			HttpPost httpRequest = new HttpPost(url);
			HttpClient httpClient = getHttpClient();
	        
			try
	        {
				// data is sent as it is as the request body, encoded as UTF-8, after the server
				// prefix in url has been replaced above.
				StringEntity postdata = new StringEntity(data, HTTP.UTF_8);
				httpRequest.setEntity(postdata);
				
				HttpResponse httpResponse = null;
	        	if(isCMWAP){
	        		HttpHost proxy = new HttpHost(proxy_server, proxy_port);
	        		httpRequest.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
	        		httpResponse = httpClient.execute(proxy,httpRequest);
	        	}else{
	        		httpResponse = httpClient.execute(httpRequest);
	        	}
	        	status.code = httpResponse.getStatusLine().getStatusCode(); 
	        	if(httpResponse.getStatusLine().getStatusCode() == 200)
	        		status.result = EntityUtils.toByteArray(httpResponse.getEntity());
	        	httpRequest.abort();
	        }
	        catch(ClientProtocolException e){
	        	status.code =-1;
	        	e.printStackTrace();
	        }catch( IOException  e){
	        	status.code =-2;
	        	e.printStackTrace();
	        }catch(Exception e){
	        	status.code =-3;
	        	e.printStackTrace();
	        } finally{
	        	httpClient.getConnectionManager().shutdown();
	        }
	        return status;
		}
		
		
		/**
		 * Uses and leaves open the caller's client. Each value is encoded with charSet and the key
		 * is appended unencoded; a null params map means no query string.
		 */
		public static HttpStatus doGet(HttpClient httpClient,String url, Map params,Map<String, String> headers, String charSet,
				boolean isCMWAP) {

			HttpStatus status = new HttpStatus();

			String getParams = "";
			if (params != null) {
				Iterator iter = params.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					Object key = entry.getKey();
					Object val = entry.getValue();
					// An unsupported charSet throws before the concatenation, so that pair is
					// dropped and the loop goes on with the next. If every pair fails, getParams
					// stays empty and url is sent unchanged.
					try {
						getParams += "&" + key + "="
								+ URLEncoder.encode(val.toString(), charSet);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}

			if (!getParams.equals("")) {
				if (url.indexOf("?") == -1)
					getParams = getParams.replaceFirst("&", "?");
				url += getParams;
			}

			HttpGet httpRequest = new HttpGet(url);
			// Headers are applied with setHeader, which replaces any header of the same name
			// already on the request; a null headers map adds none.
			if (headers != null) {
				Iterator headerit = headers.entrySet().iterator();

				while (headerit.hasNext()) {
					Map.Entry<String, String> entry = (Entry<String, String>) headerit
							.next();
					String key = entry.getKey();
					String val = entry.getValue();
					httpRequest.setHeader(key, val);
				}
			}
			try {
				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);
				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				}
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			}

			return status;
		}
		
		public static HttpStatus doGet(String url, Map params,Map<String, String> headers, String charSet,
				boolean isCMWAP) {

			HttpStatus status = new HttpStatus();

			String getParams = "";
			if (params != null) {
				Iterator iter = params.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					Object key = entry.getKey();
					Object val = entry.getValue();
					// Keys and values are joined as they are, with no URL encoding, so callers
					// must pass values that are already fit for a query string.
					getParams += "&" + key + "=" + val;
				}
			}

			if (!getParams.equals("")) {
				if (url.indexOf("?") == -1)
					getParams = getParams.replaceFirst("&", "?");
				url += getParams;
			}

			HttpGet httpRequest = new HttpGet(url);
			HttpClient httpClient = getHttpClient();
			if (headers != null) {
				Iterator headerit = headers.entrySet().iterator();

				while (headerit.hasNext()) {
					Map.Entry<String, String> entry = (Entry<String, String>) headerit
							.next();
					String key = entry.getKey();
					String val = entry.getValue();
					httpRequest.setHeader(key, val);
				}
			}
			try {
				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);
				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				}
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}

			return status;
		}
		
		/**
		 * Posts params as an application/x-www-form-urlencoded body encoded with charSet, on a
		 * client that the caller owns and must shut down.
		 */
		public static HttpStatus doPost(HttpClient httpClient,String url, List<NameValuePair> params,Map<String, String> headers, String charSet,
				boolean isCMWAP) {
			HttpStatus status = new HttpStatus();
			HttpPost httpRequest = new HttpPost(url);
			if (headers != null) {
				Iterator headerit = headers.entrySet().iterator();

				while (headerit.hasNext()) {
					Map.Entry<String, String> entry = (Entry<String, String>) headerit
							.next();
					String key = entry.getKey();
					String val = entry.getValue();
					httpRequest.setHeader(key, val);
				}
			}
			try {
				// With null params no entity is set, and the POST is sent without a body.
				if (params != null) {
					// An unsupported charSet raises UnsupportedEncodingException, an IOException
					// subclass, so the call returns code -2 before anything is sent.
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							params, charSet);
					httpRequest.setEntity(entity);
				}

				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);
				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				}
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			}
			return status;
		}
		
		public static HttpStatus doPost(String url, List<NameValuePair> params,Map<String, String> headers, String charSet,
				boolean isCMWAP) {
			HttpStatus status = new HttpStatus();
			HttpPost httpRequest = new HttpPost(url);
			// Works like the overload that takes a client, except that the client is created here
			// and shut down in finally.
			HttpClient httpClient = getHttpClient();
			if (headers != null) {
				Iterator headerit = headers.entrySet().iterator();

				while (headerit.hasNext()) {
					Map.Entry<String, String> entry = (Entry<String, String>) headerit
							.next();
					String key = entry.getKey();
					String val = entry.getValue();
					httpRequest.setHeader(key, val);
				}
			}
			try {
				if (params != null) {
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
							params, charSet);
					httpRequest.setEntity(entity);
				}

				HttpResponse httpResponse = null;
				if (isCMWAP) {
					HttpHost proxy = new HttpHost(proxy_server, proxy_port);
					httpRequest.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
					httpResponse = httpClient.execute(proxy, httpRequest);
				} else {
					httpResponse = httpClient.execute(httpRequest);
				}
				status.code = httpResponse.getStatusLine().getStatusCode();
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					status.result = EntityUtils.toByteArray(httpResponse
							.getEntity());
				}
				httpRequest.abort();
			} catch (ClientProtocolException e) {
				status.code = -1;
				e.printStackTrace();
			} catch (IOException e) {
				status.code = -2;
				e.printStackTrace();
			} catch (Exception e) {
				status.code = -3;
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return status;
		}
		
		/**
		 * 创建设置了超时、重定向和 User-Agent 的 HttpClient
		 * 
		 * @return HttpClient 实例
		 */
		public static HttpClient getHttpClient() {
			// Each call builds a new client with its own parameters, so no connections or settings
			// are shared between the requests of different methods.
			HttpParams httpParameters = new BasicHttpParams();
			// 设置连接超时和 Socket 超时
			HttpConnectionParams.setConnectionTimeout(httpParameters, 120 * 1000);
			// Connecting and waiting for data each time out after 120 * 1000 = 120000 ms, that is
			// two minutes. A timeout is an IOException, so callers see code -2.
			HttpConnectionParams.setSoTimeout(httpParameters, 120 * 1000);
			// The socket buffer is 8192 bytes.
			HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
			
			// 设置重定向
			HttpClientParams.setRedirecting(httpParameters, true);
			// 设置user agent
			String userAgent = "Opera/9.23 (Windows NT 5.1; U; en)";
			// Every request made by these clients carries this fixed User-Agent string instead of
			// the library's default.
			HttpProtocolParams.setUserAgent(httpParameters, userAgent);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			return httpClient;

		}

	}
