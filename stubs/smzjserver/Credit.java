package smzjserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The personal-information and credit queries (user.do 202 to 211) and the service-password check
 * (smk.do 101). Each table of data/credit.json holds both users' records, keyed by their ID number
 * (the contract number for utility bills, the application number for loan repayments). A query
 * that finds no record at all is refused with 没有查询到相关记录; a page past the last is empty.
 */
public class Credit {
	static void register(final SmzjServer s) {
		// 服务密码校验：fwpwd 与用户的服务密码相同
		s.on("smk.do", 101, body -> {
			JsonObject user = Users.byCertno(s, SmzjServer.text(body, "sfzno"));
			if (user == null || !SmzjServer.text(user, "pwd").equals(SmzjServer.text(body, "fwpwd"))) {
				throw new SmzjServer.Refusal(1, "服务密码错误");
			}
			return new JsonObject();
		});
		// 个人信用与户籍信息
		s.on("user.do", 202, body -> all(new Query(s.table("credit"), body).mine("sfzh", "sfzno")));
		// 法院案件：infotype 0 刑事、1 民事、2 执行
		final String[] court = { "xingshi", "minshi", "zhixing" };
		s.on("user.do", 203, body -> page(new Query(s.table(court[Integer.parseInt(SmzjServer.text(body, "infotype"))]),
				body).mine("dsrzjhm", "sfzno")));
		// 公积金账户
		s.on("user.do", 204, body -> all(new Query(s.table("fund"), body).mine("sfzh", "sfzno")));
		// 公积金贷款（smk.do 的 205 是另一个请求）
		s.on("user.do", 205, body -> page(new Query(s.table("fundloan"), body).mine("jkrsfzh", "sfzno")));
		// 贷款的还款记录
		s.on("user.do", 206, body -> page(new Query(s.table("fundrepay"), body).mine("sqbh", "sqbh")));
		// 民政：infotype 0 婚姻登记、1 低保
		s.on("user.do", 207, body -> page("1".equals(SmzjServer.text(body, "infotype"))
				? new Query(s.table("dibao"), body).mine("hzsfzh", "sfzno")
				: new Query(s.table("marriage"), body).mine("zjhm", "sfzno")));
		// 公用事业缴费：合同号、infotype 0 水务 1 电 2 燃气、账期
		s.on("user.do", 208, body -> page(new Query(s.table("utility"), body).mine("hh", "hh").mine("lx", "infotype")
				.between("sj", "startdate", "enddate")));
		// 献血记录
		s.on("user.do", 209, body -> page(new Query(s.table("blood"), body).mine("sfzh", "sfzno")
				.between("zjxxrq", "startdate", "enddate")));
		// 机动车违章
		s.on("user.do", 210, body -> page(new Query(s.table("car"), body).mine("sfzmhm", "sfzno")
				.between("wfsj", "startdate", "enddate")));
		// 信用记录：infotype 21 加分，10、03、12 三类不良记录
		s.on("user.do", 211, body -> all(new Query(s.table("creditrecord"), body).mine("sfzh", "sfzno")
				.mine("infotype", "infotype")));
	}

	private static List<JsonObject> found(Query q) throws SmzjServer.Refusal {
		if (q.all().isEmpty()) {
			throw new SmzjServer.Refusal(1, "没有查询到相关记录");
		}
		return q.all();
	}

	static JsonObject all(Query q) throws SmzjServer.Refusal {
		return SmzjServer.datas(found(q));
	}

	static JsonObject page(Query q) throws SmzjServer.Refusal {
		found(q);
		return SmzjServer.datas(q.page("pageno", "pcount"));
	}
}
