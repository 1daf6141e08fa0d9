package com.ixvitor.nationclans.extra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;

/** Registro das acoes do cla em arquivos por dia. */
public final class ClanLog {
    private ClanLog() {}

    private static File dir;

    /** The world's NationClans/logs folder, given by ExtraData.load. */
    static void init(File folder) {
        dir = folder;
    }

    /**
     * Appends "[HH:mm:ss] TYPE who: text" to logs/yyyy-MM-dd.log (Brasilia time) when logs.ativo.
     * The first line of a day deletes the files older than logs.dias_guardar days. Never throws.
     */
    public static void log(String who, String type, String text) {
        try {
            if (dir == null || !ExtraConfig.DATA.logs.ativo) return;
            ZonedDateTime now = ZonedDateTime.now(ClanTime.BR);
            File f = new File(dir, now.toLocalDate() + ".log");
            if (!f.exists()) {
                dir.mkdirs();
                LocalDate oldest = now.toLocalDate().minusDays(ExtraConfig.DATA.logs.dias_guardar);
                File[] files = dir.listFiles();
                if (files != null) for (File old : files) {
                    String n = old.getName();
                    if (n.matches("\\d{4}-\\d{2}-\\d{2}\\.log") && LocalDate.parse(n.substring(0, 10)).isBefore(oldest)) old.delete();
                }
            }
            Writer w = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8);
            try {
                w.write(String.format("[%tT] %s %s: %s%n", now, type, who, text));
            } finally {
                w.close();
            }
        } catch (Exception ignored) {
            // logging must never break the action being logged
        }
    }
}
