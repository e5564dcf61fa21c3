package smzjserver;

/**
 * The medical-insurance directories on yb.do (data/directory.json), the same for every user: drugs
 * (104, table "drugs"), treatment items (105, "treatments") and the designated hospitals and
 * pharmacies (108, "designated"). The screens send each filter as the label picked, "" for 全部 and
 * no key before a pick; the keyword is looked for in the name; pages come by pageindex/pagecount.
 */
public class Directory {
	static void register(final SmzjServer s) {
		s.on("yb.do", 104, body -> SmzjServer.datas(new Query(s.table("drugs"), body).eq("fenlei", "fenlei")
				.like("zxmc", "keywd").page("pageindex", "pagecount")));
		s.on("yb.do", 105, body -> SmzjServer.datas(new Query(s.table("treatments"), body).eq("sflb", "sflb")
				.eq("fenlei", "fenlei").like("zxmc", "keywd").page("pageindex", "pagecount")));
		s.on("yb.do", 108, body -> SmzjServer.datas(new Query(s.table("designated"), body).eq("jibie", "jibie")
				.eq("quyu", "quyu").like("name", "keywd").page("pageindex", "pagecount")));
	}
}
