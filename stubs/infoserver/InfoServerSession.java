// Stand-in for the information server's Session object (the host program of 002_valvovel's
// generated interfaces, which is not part of this code): the session InfoServerFactory hands out
// for one user of its directory. It answers from that directory and keeps the logon tokens it issues.
package infoserver;

import com.valvovel.img.OCA.OCAs.ERR_INVALID_SESSION_ID;
import com.valvovel.img.OCA.OCAs.ERR_NOT_SUPPORTED;
import com.valvovel.img.OCA.OCAs.ERR_PASSWORD;
import com.valvovel.img.OCA.OCAs.ERR_PASSWORD_ISREPEATED;
import com.valvovel.img.OCA.OCAs.ERR_PASSWORD_TOOSHORT;
import com.valvovel.img.OCA.OCAs.S_DENIED;
import com.valvovel.img.OCA.OCAs.S_NOTEXIST;
import com.valvovel.img.OCA.OCAs.S_OK;
import com.valvovel.img.OCA.OCAs.SessionPOA;
import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.message_union;
import com.valvovel.img.OCA.oca_abuse;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class InfoServerSession extends SessionPOA {

    static final int MIN_PASSWORD = 6;
    static final int DEFAULT_TOKEN_MINUTES = 60;
    static final SecureRandom RANDOM = new SecureRandom();

    final InfoServerFactory factory;
    final InfoServerFactory.User user;
    final Map<ByteBuffer, Instant> tokens = new ConcurrentHashMap<>();
    boolean loggedOff;

    InfoServerSession(InfoServerFactory factory, InfoServerFactory.User user) {
        this.factory = factory;
        this.user = user;
    }

    oca_abuse abuse(short err, String text) {
        message_union message = new message_union();
        message.msgString(text);
        return new oca_abuse(err, new message_union[] {message}, text, _orb().create_any());
    }

    void live() throws oca_abuse {
        if (loggedOff)
            throw abuse(ERR_INVALID_SESSION_ID.value, "session of " + user.name + " is logged off");
    }

    public synchronized int UserLogoff() throws oca_abuse {
        live();
        loggedOff = true;
        tokens.clear();
        factory.sessionEnded();
        return S_OK.value;
    }

    public synchronized int GetLogonToken(String UserName, int Flags, int ValidTime, SeqOctetHolder Token) throws oca_abuse {
        live();
        Token.value = new byte[0];
        if (factory.findUser(UserName, null) == null)
            return S_NOTEXIST.value;
        if (!UserName.equals(user.name))
            return S_DENIED.value;
        byte[] token = new byte[16];
        RANDOM.nextBytes(token);
        tokens.put(ByteBuffer.wrap(token), Instant.now().plus(ValidTime, ChronoUnit.MINUTES));
        Token.value = token;
        return S_OK.value;
    }

    public int GetV7LogonToken(String UserName, SeqOctetHolder Token) throws oca_abuse {
        return GetLogonToken(UserName, 0, DEFAULT_TOKEN_MINUTES, Token);
    }

    public synchronized int GetUserInfo(StringHolder UserName, StringHolder RealName, StringHolder CateName, StringHolder GrpName) throws oca_abuse {
        live();
        UserName.value = user.name;
        RealName.value = user.realName;
        CateName.value = user.category;
        GrpName.value = user.group;
        return S_OK.value;
    }

    public synchronized int GetPasswordExpiry(IntHolder Days) throws oca_abuse {
        live();
        long age = ChronoUnit.DAYS.between(user.passwordSet, LocalDate.now());
        Days.value = (int) Math.max(0, factory.passwordMaxAgeDays - age);
        return S_OK.value;
    }

    public synchronized int ChangePassword(String OldPwd, String NewPwd) throws oca_abuse {
        live();
        if (!user.password.equals(OldPwd))
            throw abuse(ERR_PASSWORD.value, "wrong password for " + user.name);
        if (NewPwd.equals(OldPwd))
            throw abuse(ERR_PASSWORD_ISREPEATED.value, "new password repeats the old one");
        if (NewPwd.length() < MIN_PASSWORD)
            throw abuse(ERR_PASSWORD_TOOSHORT.value, "password shorter than " + MIN_PASSWORD);
        user.password = NewPwd;
        user.passwordSet = LocalDate.now();
        return S_OK.value;
    }

    public synchronized int AdmGetUserId(String UserName, String CategoryName, StringHolder UserId, StringHolder RealName) throws oca_abuse {
        live();
        InfoServerFactory.User u = factory.findUser(UserName, CategoryName);
        UserId.value = u == null ? "" : u.id;
        RealName.value = u == null ? "" : u.realName;
        return u == null ? S_NOTEXIST.value : S_OK.value;
    }

    public synchronized int AdmGetUserName(String UserName, String CateName, StringHolder RealName, StringHolder Address) throws oca_abuse {
        live();
        InfoServerFactory.User u = factory.findUser(UserName, CateName);
        RealName.value = u == null ? "" : u.realName;
        Address.value = u == null ? "" : u.address;
        return u == null ? S_NOTEXIST.value : S_OK.value;
    }

    public synchronized int GetSecondaryCredential(String Type, StringHolder UserName) throws oca_abuse {
        live();
        String name = user.credentials.get(Type);
        UserName.value = name == null ? "" : name;
        return name == null ? S_NOTEXIST.value : S_OK.value;
    }

    public synchronized int SetSecondaryCredential(String Type, String UserName) throws oca_abuse {
        live();
        user.credentials.put(Type, UserName);
        return S_OK.value;
    }

    public synchronized int ReleaseToken(byte[] Token) throws oca_abuse {
        live();
        Instant expires = tokens.remove(ByteBuffer.wrap(Token));
        return expires == null || expires.isBefore(Instant.now()) ? S_NOTEXIST.value : S_OK.value;
    }

    public synchronized int AdmValidateUser(String CategoryName, String UserName, StringHolder RealName) throws oca_abuse {
        live();
        InfoServerFactory.User u = factory.findUser(UserName, CategoryName);
        RealName.value = u == null ? "" : u.realName;
        return u == null ? S_NOTEXIST.value : S_OK.value;
    }

    public int AdmValidateGroup(String UserName, String Secret, StringHolder CryptedSecret) throws oca_abuse {
        throw abuse(ERR_NOT_SUPPORTED.value, "group validation is not served");
    }

    public synchronized void free() {
        if (!loggedOff) {
            loggedOff = true;
            factory.sessionEnded();
        }
        try {
            _poa().deactivate_object(_object_id());
        } catch (Exception e) {
            // already gone
        }
    }
}
