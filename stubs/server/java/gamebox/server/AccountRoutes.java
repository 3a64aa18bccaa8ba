package gamebox.server;

import static gamebox.server.StubServer.fail;
import static gamebox.server.StubServer.m;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/** The stand-in server's answers for accounts, security and the user centre. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static String hash(String pwd) {
        try {
            return pwd == null ? null : String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean pwdOk(String pwd) {
        return pwd.length() >= 6 && pwd.length() <= 12 && !pwd.matches(".*[\\u4e00-\\u9fa5].*");
    }

    static void add(StubServer s) {
        Map<String, Object> login = fail("请先登录");
        s.routes.put("api/checkUser", r -> r.user == null ? m("a", 0, "b", "请先登录") : m("a", 1, "b", ""));
        s.routes.put("api/newToken", r -> r.user == null ? login : m("a", "1", "b", "", "c", ((Map<?, ?>) s.login(r.user).get("c")).get("token")));
        s.routes.put("api/resetPassword", r -> {
            StubServer.User u = s.users.values().stream().filter(x -> r.get("phone").equals(x.phone)).findFirst().orElse(null);
            if (u == null) return m("a", 0, "b", "该手机号未绑定账号");
            if (!pwdOk(r.get("password")) || !r.get("password").equals(r.get("password2"))) return m("a", 0, "b", "密码格式错误");
            if (!s.checkCode(u.phone, r.get("code"))) return m("a", 0, "b", "验证码错误");
            u.password = hash(r.get("password"));
            return m("a", 1, "b", "密码重置成功");
        });
        s.routes.put("api/bindStatus", r -> r.user == null ? m("a", 0, "b", "请先登录")
                : m("a", 1, "b", "", "c", m("state", r.user.phone == null ? 0 : 1, "phoneNumber", r.user.phone == null ? "" : r.user.phone, "check", r.user.realname == null ? 0 : 1)));
        s.routes.put("api/nickname", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            String name = r.get("nickname").trim();
            if (name.isEmpty() || name.length() > 12) return m("a", 0, "b", "昵称为1-12个字");
            r.user.nicename = name;
            return m("a", 1, "b", "修改成功");
        });
        s.routes.put("api/password", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.user.password == null || !r.user.password.equals(hash(r.get("old")))) return m("a", 0, "b", "原密码错误");
            if (!pwdOk(r.get("password"))) return m("a", 0, "b", "密码格式错误");
            r.user.password = hash(r.get("password"));
            return m("a", 1, "b", "密码修改成功，请重新登录");
        });
        s.routes.put("api/smsBound", r -> {
            if (r.user == null || r.user.phone == null) return m("a", 0, "b", r.user == null ? "请先登录" : "未绑定手机号");
            return s.routes.get("api/sms").handle(new StubServer.Req(r.path, Map.of("phone", r.user.phone, "type", r.get("type"))));
        });
        s.routes.put("api/bindPhone", r -> {
            String phone = r.get("phone");
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.user.phone != null || s.users.values().stream().anyMatch(x -> phone.equals(x.phone))) return m("a", 0, "b", "该手机号已被绑定");
            if (!s.checkCode(phone, r.get("code"))) return m("a", 0, "b", "验证码错误");
            r.user.phone = phone;
            return m("a", 1, "b", "绑定成功");
        });
        s.routes.put("api/unbindPhone", r -> {
            if (r.user == null || r.user.phone == null) return m("a", 0, "b", "未绑定手机号");
            if (!s.checkCode(r.user.phone, r.get("code"))) return m("a", 0, "b", "验证码错误");
            r.user.phone = null;
            return m("a", 1, "b", "解绑成功");
        });
        s.routes.put("api/realName", r -> {
            if (r.user == null) return m("a", 0, "b", "请先登录");
            if (r.user.realname != null) return m("a", 0, "b", "已实名认证");
            if (r.get("name").trim().isEmpty() || !r.get("idcard").matches("\\d{17}[\\dXx]")) return m("a", 0, "b", "请填写正确的姓名和身份证号");
            r.user.realname = r.get("name").trim();
            r.user.idCard = r.get("idcard").toUpperCase();
            return m("a", 1, "b", "认证成功");
        });
        s.routes.put("api/realNameInfo", r -> r.user == null || r.user.realname == null ? fail("未实名认证")
                : m("a", "1", "b", "", "c", m("realname", r.user.realname, "id_card", r.user.idCard.substring(0, 4) + "**********" + r.user.idCard.substring(14))));
        s.routes.put("api/avatar", r -> {
            if (r.user == null) return login;
            if (r.num("file", 0) == 0) return fail("请选择图片");
            r.user.avatar = s.keep(r, 0, "avatar" + r.user.id + "_" + System.currentTimeMillis() + ".png");
            return m("a", "1", "b", "上传成功", "c", r.user.avatar);
        });
    }
}
