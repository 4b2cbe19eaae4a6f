package com.obdeto.puzzle.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Level maps from the asset maps.txt: maps are separated by a blank line, each map is 9 lines of
 * 8 space-separated cells (0 empty, 1-7 a colour).
 */
public class Map {
	public static final String FILE = "maps.txt";

	/** Level is 0-based; past the last map, levels reuse the maps in turn. */
	public int[][] loadLevel(int level, Context context) {
		ArrayList<int[][]> maps = new ArrayList<int[][]>();
		ArrayList<int[]> rows = new ArrayList<int[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(FILE), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0) {
						if (!rows.isEmpty())
							maps.add(rows.toArray(new int[rows.size()][]));
						rows.clear();
						continue;
					}
					String[] cells = line.split("\\s+");
					int[] row = new int[cells.length];
					for (int i = 0; i < cells.length; i++) {
						row[i] = Integer.parseInt(cells[i]);
					}
					rows.add(row);
				}
				if (!rows.isEmpty())
					maps.add(rows.toArray(new int[rows.size()][]));
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("can't read " + FILE, e);
		}
		return maps.get(Math.floorMod(level, maps.size()));
	}
}
