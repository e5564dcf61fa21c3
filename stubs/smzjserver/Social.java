package smzjserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * The social-security (社保) queries, 121 to 136 on smk.do, over the tables of data/social.json.
 * Each row belongs to one user by his ID number (sfzno, or sfzh where the row shows it); each
 * action selects the asking user's rows by the keys its call sends, under the spelling it sends.
 */
public class Social {
	static void register(final SmzjServer s) {
		// 消息推送设置：每个 userid 一行
		s.on("smk.do", 121, body -> {
			JsonArray t = s.table("sb_shezhi");
			for (Iterator<JsonElement> it = t.iterator(); it.hasNext();) {
				if (SmzjServer.text(it.next().getAsJsonObject(), "userid").equals(SmzjServer.text(body, "userid"))) {
					it.remove();
				}
			}
			t.add(body.deepCopy());
			JsonObject reply = new JsonObject();
			reply.addProperty("result", "0");
			return reply;
		});
		// 参保人员基本信息
		s.on("smk.do", 122, body -> SmzjServer.datas(new Query(s.table("sb_cbjbxx"), body).mine("sfzh", "sfzno").all()));
		// 个人参保信息
		s.on("smk.do", 123, body -> SmzjServer.datas(mine(s, "sb_canbao", body).eq("xzlb", "xzkind").all()));
		// 个人缴费信息
		s.on("smk.do", 124, body -> SmzjServer.datas(mine(s, "sb_jiaofei", body).eq("xzlb", "xzkind")
				.page("pageno", "pcount")));
		// 个人医保账户
		s.on("smk.do", 125, body -> SmzjServer.datas(mine(s, "sb_yibao_zh", body).eq("yblb", "xzkind")
				.eq("zhnd", "zhnd").all()));
		// 个人医保消费
		s.on("smk.do", 126, body -> SmzjServer.datas(mine(s, "sb_yibao_xf", body).eq("yllb", "xzkind")
				.like("jzyy", "jzyy").eq("bxlx", "bxlx").between("jzsj", "startdate", "enddate").page("pageno", "pcount")));
		// 养老账户信息
		s.on("smk.do", 127, body -> SmzjServer.datas(mine(s, "sb_yanglao_zh", body).eq("xzlb", "xzkind")
				.eq("cbnd", "cbnd").page("pageno", "pcount")));
		// 个人养老金待遇
		s.on("smk.do", 128, body -> SmzjServer.datas(mine(s, "sb_yanglaojin_dy", body).eq("dylb", "xzkind")
				.between("ffrq", "startDate", "endDate").all()));
		// 基本养老保险缴费明细：本人没有一条记录时答 9999
		s.on("smk.do", 129, body -> {
			Query q = new Query(s.table("sb_jbyl_jiaofei"), body).mine("sfzh", "sfzno");
			if (q.all().isEmpty()) {
				throw new SmzjServer.Refusal(9999, "未查到相关数据");
			}
			return SmzjServer.datas(q.page("pageno", "pcount"));
		});
		// 城乡居保缴费
		s.on("smk.do", 130, body -> SmzjServer.datas(mine(s, "sb_cxjb_jiaofei", body).eq("jfnd", "jfnd")
				.page("pageno", "pcount")));
		// 其他社会保障
		s.on("smk.do", 131, body -> SmzjServer.datas(mine(s, "sb_qita_bz", body).eq("dylb", "xzkind")
				.between("ffyf", "startdate", "enddate").page("pageno", "pcount")));
		// 工伤保险支付（结束日期的键是 enddata）、生育保险支付
		paidBetween(s, 132, "sb_gongshang_zf", "zfrq", "startdate", "enddata", "pageno");
		paidBetween(s, 133, "sb_shengyu_zf", "zfrq", "startDate", "endDate", "pageNo");
		// 失业金支付
		s.on("smk.do", 134, body -> SmzjServer.datas(mine(s, "sb_shiye_zf", body).eq("syzh", "syzh")
				.between("xsny", "startdate", "enddate").page("pageno", "pcount")));
		// 城乡居保支付、精减职工遗属补助
		paidBetween(s, 135, "sb_cxjb_zf", "ffny", "startdate", "enddate", "pageno");
		paidBetween(s, 136, "sb_jingjian_yz", "ffny", "startDate", "endDate", "pageno");
	}

	/** The asking user's rows of a table whose rows carry sfzno. */
	private static Query mine(SmzjServer s, String table, JsonObject body) {
		return new Query(s.table(table), body).mine("sfzno", "sfzno");
	}

	/** An action answering the user's rows dated between the sent dates, by page, under the keys its call sends. */
	private static void paidBetween(final SmzjServer s, int action, final String table, final String field,
			final String startKey, final String endKey, final String pageKey) {
		s.on("smk.do", action, body -> SmzjServer.datas(mine(s, table, body).between(field, startKey, endKey)
				.page(pageKey, "pcount")));
	}
}
