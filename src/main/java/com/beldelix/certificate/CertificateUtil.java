/*
 * Declares the certificate operations for a joint card: configuring storage folders and the
 * service address, downloading a user certificate and the trust chain, listing and deleting local
 * certificates, signing and verifying text, and client-certificate SSL authentication. Results
 * come back as strings, and failures arrive both as message text and as exceptions.
 */
package com.beldelix.certificate;

import java.util.List;

/**
 * setControlProperties must run before the others, because they read back the paths, address and
 * app key it stores. In jxsbCertSign the plain text comes second and the certificate password
 * third.
 */
public interface CertificateUtil {

	/**
	 * 配置控件所需要的参数
	 * 
	 * @param certPath
	 *            证书存放的文件夹地址
	 * @param trustchainPath
	 *            .crt文件存放的文件夹地址
	 * @param interfaceAddr
	 *            接口地址，如http://ip:端口/项目名
	 * @param appKey
	 *            业务系统标识
	 * @return
	 */
	public String setControlProperties(String certPath, String trustchainPath, String interfaceAddr, String appKey) throws Exception;

	/**
	 * 证书下载
	 * 
	 * @param cityCardNO
	 *            联名卡号
	 * @param servicePassword
	 *            服务密码
	 * @param certPassword
	 *            证书密码
	 * @return
	 * @throws Exception
	 */
	public String jxsbCertDownload(String cityCardNO, String servicePassword, String certPassword) throws Exception;

	/**
	 * 证书本地获取
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<String> jxsbCertLocalGet () throws Exception;

	/**
	 * 证书信任链下载
	 * 
	 * @return
	 * @throws Exception
	 */
	public String jxsbCertTrustDownload() throws Exception;

	/**
	 * 证书本地删除
	 * 
	 * @param CN
	 *            使用者
	 * @param certPassword
	 *            证书密码
	 * @return
	 */
	public String jxsbCertLocalDel(String CN, String certPassword) throws Exception;

	/**
	 * 证书签名
	 * 
	 * @param cityCardNO
	 *            联名卡号(需要先下载证书)
	 * @param strPfxPass
	 *            证书密码
	 * @param originalMess
	 *            明文
	 * @return
	 * @throws Exception
	 */
	public String jxsbCertSign(String cityCardNO, String originalMess, String strPfxPass) throws Exception;

	/**
	 * 证书验签
	 * 
	 * @param cityCardNO
	 *            联名卡号
	 * @param originalMess
	 *            明文
	 * @param signedMess
	 *            密文
	 * @return
	 * @throws Exception
	 */
	public String jxsbCertSignVerify(String cityCardNO, String originalMess, String signedMess) throws Exception;

	/**
	 * 证书身份认证
	 * 
	 * @param authAddr
	 *            请求地址
	 * @param CN
	 *            使用者
	 * @param certPassword
	 *            证书密码
	 * @return
	 * @throws Exception
	 */
	public String jxsbCertSSLAuth(String authAddr, String CN, String certPassword) throws Exception;

}
