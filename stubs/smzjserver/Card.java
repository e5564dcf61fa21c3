package smzjserver;

import com.google.gson.JsonObject;

/**
 * The citizen card (市民卡) on smk.do, over the tables of data/card.json (rows by the card number
 * cardno): 102 the card's sub-accounts (table smk_zh; zh names the reply object: 押金 yj, 联机 lj,
 * 脱机 tj, 银行卡 yhk; smkye_vale in fen), 103 the card's transactions between two dates, paged
 * (table smk_xf; money and yue in fen), 111 the loss report (预挂失), which marks the card of the
 * user (cardstate in users) as reported lost.
 */
public class Card {
	static final String LOST = "1";

	static void register(final SmzjServer s) {
		s.on("smk.do", 102, body -> {
			JsonObject reply = new JsonObject();
			for (JsonObject zh : new Query(s.table("smk_zh"), body).mine("cardno", "cardno").all()) {
				reply.add(SmzjServer.text(zh, "zh"), zh);
			}
			return reply;
		});
		s.on("smk.do", 103, body -> SmzjServer.datas(new Query(s.table("smk_xf"), body).mine("cardno", "cardno")
				.between("date", "startdate", "enddate").page("pageno", "pcount")));
		s.on("smk.do", 111, body -> {
			JsonObject user = Users.byCertno(s, SmzjServer.text(body, "sfzno"));
			if (user == null) {
				throw new SmzjServer.Refusal(1, "未查到您的市民卡");
			}
			if (LOST.equals(SmzjServer.text(user, "cardstate"))) {
				throw new SmzjServer.Refusal(2, "您的市民卡已预挂失，请勿重复办理");
			}
			user.addProperty("cardstate", LOST);
			user.addProperty("cardstatename", "预挂失");
			return new JsonObject();
		});
	}
}
