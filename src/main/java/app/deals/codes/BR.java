/*
 * Ints in seven bands that stack upward: lowercase base, uppercase base, lowercase _0, uppercase
 * _0, lowercase _1, uppercase _1, then a lowercase _2 band that only a to g have. Together they
 * cover 0 to 304 with unused values scattered inside. Nothing in the class relates one letter's
 * values in different bands.
 */
package app.deals.codes;

/**
 * Every value in this class is distinct, so each int maps back to exactly one constant, and a new
 * constant has to keep that. Each groups' values rise with the letter, with one exception:
 * CODE_LOWER_B (0) sits below CODE_LOWER_A (1). Example: CODE_A..CODE_Z runs 60..101 and
 * CODE_A_0..CODE_Z_0 runs 158..204.
 */
public class BR {

    /**
     * A letter's three values are not at fixed distances: A is 60, 158, 246 while B is 62, 162,
     * 247, so none can be derived from another by adding an offset.
     */
    public static final int CODE_A = 60;
    public static final int CODE_A_0 = 158;
    public static final int CODE_A_1 = 246;
    public static final int CODE_B = 62;
    public static final int CODE_B_0 = 162;
    public static final int CODE_B_1 = 247;
    public static final int CODE_C = 64;
    public static final int CODE_C_0 = 163;
    /**
     * B_1 at 247 and C_1 at 252 leave 248 to 251 unused, the widest gap in the uppercase _1 band.
     */
    public static final int CODE_C_1 = 252;
    /**
     * Steps between neighbours vary: C at 64 and D at 68 leave 65 to 67 unused, while D, E and F
     * take 68, 69 and 70 in a row.
     */
    public static final int CODE_D = 68;
    public static final int CODE_D_0 = 164;
    public static final int CODE_D_1 = 254;
    public static final int CODE_E = 69;
    public static final int CODE_E_0 = 168;
    public static final int CODE_E_1 = 255;
    public static final int CODE_F = 70;
    public static final int CODE_F_0 = 169;
    public static final int CODE_F_1 = 258;
    public static final int CODE_G = 73;
    public static final int CODE_G_0 = 170;
    public static final int CODE_G_1 = 259;
    public static final int CODE_H = 74;
    public static final int CODE_H_0 = 172;
    public static final int CODE_H_1 = 260;
    public static final int CODE_I = 75;
    public static final int CODE_I_0 = 173;
    public static final int CODE_I_1 = 262;
    public static final int CODE_J = 76;
    public static final int CODE_J_0 = 175;
    public static final int CODE_J_1 = 263;
    public static final int CODE_K = 77;
    public static final int CODE_K_0 = 176;
    public static final int CODE_K_1 = 264;
    public static final int CODE_L = 78;
    public static final int CODE_L_0 = 178;
    public static final int CODE_L_1 = 265;
    public static final int CODE_M = 79;
    public static final int CODE_M_0 = 179;
    public static final int CODE_M_1 = 266;
    public static final int CODE_N = 80;
    public static final int CODE_N_0 = 180;
    public static final int CODE_N_1 = 267;
    public static final int CODE_O = 82;
    public static final int CODE_O_0 = 182;
    public static final int CODE_O_1 = 268;
    public static final int CODE_P = 83;
    public static final int CODE_P_0 = 183;
    public static final int CODE_P_1 = 269;
    public static final int CODE_Q = 86;
    public static final int CODE_Q_0 = 187;
    public static final int CODE_Q_1 = 272;
    public static final int CODE_R = 87;
    public static final int CODE_R_0 = 189;
    public static final int CODE_R_1 = 275;
    public static final int CODE_S = 89;
    public static final int CODE_S_0 = 191;
    public static final int CODE_S_1 = 279;
    public static final int CODE_T = 90;
    public static final int CODE_T_0 = 193;
    public static final int CODE_T_1 = 280;
    public static final int CODE_U = 94;
    public static final int CODE_U_0 = 194;
    public static final int CODE_U_1 = 281;
    public static final int CODE_V = 95;
    public static final int CODE_V_0 = 195;
    public static final int CODE_V_1 = 282;
    /**
     * Of the gaps in the uppercase base band, 97 (between W at 96 and X at 98) goes to haveData
     * and 100 (between Y at 99 and Z at 101) to haveOperation, both declared at the end of the
     * class; the other gaps hold nothing.
     */
    public static final int CODE_W = 96;
    public static final int CODE_W_0 = 197;
    public static final int CODE_W_1 = 283;
    public static final int CODE_X = 98;
    public static final int CODE_X_0 = 199;
    public static final int CODE_X_1 = 287;
    public static final int CODE_Y = 99;
    public static final int CODE_Y_0 = 200;
    public static final int CODE_Y_1 = 290;
    public static final int CODE_Z = 101;
    /**
     * Z_0 at 204 closes the uppercase _0 band; 205 stays unused below CODE_LOWER_A_1 at 206.
     */
    public static final int CODE_Z_0 = 204;
    /**
     * Z_1 at 292 is directly followed by CODE_LOWER_A_2 at 293, so the uppercase _1 band has no
     * free value above Z.
     */
    public static final int CODE_Z_1 = 292;

    /**
     * Lowercase bases use 0..57, below every uppercase base (60..101).
     */
    public static final int CODE_LOWER_A = 1;
    public static final int CODE_LOWER_B = 0;
    /**
     * After b at 0 and a at 1, the values 2 to 5 are unused before c at 6.
     */
    public static final int CODE_LOWER_C = 6;
    public static final int CODE_LOWER_D = 11;
    public static final int CODE_LOWER_E = 12;
    public static final int CODE_LOWER_F = 14;
    public static final int CODE_LOWER_G = 16;
    public static final int CODE_LOWER_H = 18;
    public static final int CODE_LOWER_I = 22;
    public static final int CODE_LOWER_J = 24;
    public static final int CODE_LOWER_K = 25;
    public static final int CODE_LOWER_L = 26;
    public static final int CODE_LOWER_M = 27;
    public static final int CODE_LOWER_N = 28;
    public static final int CODE_LOWER_O = 30;
    public static final int CODE_LOWER_P = 31;
    public static final int CODE_LOWER_Q = 32;
    public static final int CODE_LOWER_R = 33;
    public static final int CODE_LOWER_S = 34;
    public static final int CODE_LOWER_T = 35;
    /**
     * u at 36 and v at 41 leave 37 to 40; 37 is content, declared at the end of the class.
     */
    public static final int CODE_LOWER_U = 36;
    public static final int CODE_LOWER_V = 41;
    public static final int CODE_LOWER_W = 44;
    public static final int CODE_LOWER_X = 46;
    public static final int CODE_LOWER_Y = 49;
    /**
     * z at 57 ends the lowercase bases; 58 and 59 stay free below CODE_A at 60.
     */
    public static final int CODE_LOWER_Z = 57;

    /**
     * Lowercase _0 values (104..154) fall between the uppercase bases and uppercase _0 (158..204).
     * Lowercase _1 values (206..245) fall between uppercase _0 and uppercase _1 (246..292).
     */
    public static final int CODE_LOWER_A_0 = 104;
    public static final int CODE_LOWER_A_1 = 206;
    /**
     * Only lowercase a through g have a _2 value, 293..304, above every other constant here.
     */
    public static final int CODE_LOWER_A_2 = 293;

    /**
     * b follows a closely in each of its bands: 104 to 105, 206 to 209, and 293 to 294.
     */
    public static final int CODE_LOWER_B_0 = 105;
    public static final int CODE_LOWER_B_1 = 209;
    public static final int CODE_LOWER_B_2 = 294;

    public static final int CODE_LOWER_C_0 = 107;
    public static final int CODE_LOWER_C_1 = 210;
    public static final int CODE_LOWER_C_2 = 295;

    public static final int CODE_LOWER_D_0 = 108;
    public static final int CODE_LOWER_D_1 = 212;
    /**
     * The _2 values skip 296 to 298 between c and d, and 302 and 303 between f and g.
     */
    public static final int CODE_LOWER_D_2 = 299;

    public static final int CODE_LOWER_E_0 = 110;
    public static final int CODE_LOWER_E_1 = 213;
    public static final int CODE_LOWER_E_2 = 300;

    public static final int CODE_LOWER_F_0 = 111;
    public static final int CODE_LOWER_F_1 = 214;
    public static final int CODE_LOWER_F_2 = 301;

    public static final int CODE_LOWER_G_0 = 112;
    public static final int CODE_LOWER_G_1 = 215;
    /**
     * G_2 at 304 is the largest value in the class, so nothing here sits above it.
     */
    public static final int CODE_LOWER_G_2 = 304;

    /**
     * From h onward lowercase letters have only _0 and _1.
     */
    public static final int CODE_LOWER_H_0 = 113;
    /**
     * From h on the _1 values have no _2 partner; keeping the _2 band rising with the letter puts
     * any new h_2 above 304.
     */
    public static final int CODE_LOWER_H_1 = 216;

    public static final int CODE_LOWER_I_0 = 114;
    public static final int CODE_LOWER_I_1 = 218;

    public static final int CODE_LOWER_J_0 = 115;
    public static final int CODE_LOWER_J_1 = 219;

    /**
     * j_0 at 115 and k_0 at 117 leave 116 free; such single free values inside a band recur, as
     * 106 and 109 do.
     */
    public static final int CODE_LOWER_K_0 = 117;
    public static final int CODE_LOWER_K_1 = 220;

    public static final int CODE_LOWER_L_0 = 118;
    public static final int CODE_LOWER_L_1 = 222;

    public static final int CODE_LOWER_M_0 = 119;
    public static final int CODE_LOWER_M_1 = 223;

    public static final int CODE_LOWER_N_0 = 120;
    public static final int CODE_LOWER_N_1 = 224;

    /**
     * n_0 at 120 and o_0 at 124 leave 121 to 123; marginEnd takes 121 and marginStart 122.
     */
    public static final int CODE_LOWER_O_0 = 124;
    public static final int CODE_LOWER_O_1 = 225;

    public static final int CODE_LOWER_P_0 = 126;
    public static final int CODE_LOWER_P_1 = 226;

    public static final int CODE_LOWER_Q_0 = 129;
    public static final int CODE_LOWER_Q_1 = 227;

    public static final int CODE_LOWER_R_0 = 130;
    /**
     * q_1 at 227 and r_1 at 230 leave 228 and 229 unused.
     */
    public static final int CODE_LOWER_R_1 = 230;

    public static final int CODE_LOWER_S_0 = 131;
    public static final int CODE_LOWER_S_1 = 231;

    public static final int CODE_LOWER_T_0 = 134;
    public static final int CODE_LOWER_T_1 = 232;

    public static final int CODE_LOWER_U_0 = 136;
    public static final int CODE_LOWER_U_1 = 233;

    public static final int CODE_LOWER_V_0 = 139;
    public static final int CODE_LOWER_V_1 = 234;

    public static final int CODE_LOWER_W_0 = 140;
    public static final int CODE_LOWER_W_1 = 235;

    public static final int CODE_LOWER_X_0 = 141;
    /**
     * w_1 at 235 and x_1 at 243 leave 236 to 242, where only 236 is used, by text.
     */
    public static final int CODE_LOWER_X_1 = 243;

    /**
     * x_0 at 141 and y_0 at 149 leave 142 to 148 unused, the widest gap among the lowercase _0
     * values.
     */
    public static final int CODE_LOWER_Y_0 = 149;
    public static final int CODE_LOWER_Y_1 = 244;

    /**
     * y_0 at 149 and z_0 at 154 leave 150 to 153; onClick takes 150.
     */
    public static final int CODE_LOWER_Z_0 = 154;
    public static final int CODE_LOWER_Z_1 = 245;

    // Variable ids under the names the binders use, in free values of this table.
    public static final int content = 37;
    public static final int haveData = 97;
    public static final int haveOperation = 100;
    public static final int marginEnd = 121;
    public static final int marginStart = 122;
    public static final int onClick = 150;
    public static final int text = 236;
}
