/*
 * Tests the main menu, reached by turning sound off and skipping the logo. The cursor
 * posicion_indicador2 moves in steps of 20, from 80 (JUGAR) through 100 help, 120 sound, 140
 * credits and 160 records to 180 (SALIR), and it wraps at both ends. SELECT opens the entry, and
 * SELECT again returns to phase 59.
 */
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main menu and its help, sound, credits and records entries. */
public class MenuTest {
	Partida p;

	@Before public void menu() {
		p=Partida.arrancar("memory");
		p.pulsar(Partida.ATRAS);
		p.esperar(() -> p.ss.fase==58);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.fase==59);
	}

	@After public void fin() { p.terminar(); }

	/**
	 * Presses down until the cursor reaches the wanted entry. This relies on the cursor wrapping
	 * back to 80.
	 */
	void abrir(int entrada) {
		while (p.ss.posicion_indicador2!=entrada) p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.SELECT);
	}

	@Test public void cursorDaLaVueltaYJugarEntra() {
		assertEquals(80,p.ss.posicion_indicador2);
		p.pulsar(Partida.ARRIBA);
		assertEquals(180,p.ss.posicion_indicador2);
		p.pulsar(Partida.ABAJO);
		assertEquals(80,p.ss.posicion_indicador2);
		p.pulsar(Partida.ABAJO);
		assertEquals(100,p.ss.posicion_indicador2);
		p.pulsar(Partida.ARRIBA);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.fase==1);
	}

	@Test public void ayudaSeDesplazaEntreDosYMenos430YGuardaLaAltura() {
		abrir(100);
		assertEquals(60,p.ss.fase);
		p.pulsar(Partida.ARRIBA);
		assertEquals(2,p.ss.miclaseayuda.altura_instrucciones);
		// Each press scrolls 10 px. Forty-four presses from 2 would reach -438, but the scroll
		// stops at -430, and one press up gives -420. The help keeps that position when it is
		// reopened.
		for (int i=0;i<44;i++) p.pulsar(Partida.ABAJO);
		assertEquals(-430,p.ss.miclaseayuda.altura_instrucciones);
		p.pulsar(Partida.ARRIBA);
		assertEquals(-420,p.ss.miclaseayuda.altura_instrucciones);
		p.pulsar(Partida.SELECT);
		assertEquals(59,p.ss.fase);
		p.pulsar(Partida.SELECT);
		assertEquals(60,p.ss.fase);
		assertEquals(-420,p.ss.miclaseayuda.altura_instrucciones);
	}

	@Test public void sonidoCambiaSiYNo() {
		abrir(120);
		assertEquals(1,p.ss.sonidoon);
		p.pulsar(Partida.SELECT);
		assertEquals(0,p.ss.sonidoon);
		assertEquals(59,p.ss.fase);
	}

	@Test public void creditosSubenYVuelvenAEmpezar() {
		abrir(140);
		assertEquals(61,p.ss.fase);
		int a=p.ss.altura_creditos;
		p.esperar(() -> p.ss.altura_creditos<a-20);
		assertEquals(0,p.ss.altura_creditos%2);
		// Once the credits have scrolled past -196 they start over from below, at a value above
		// 100 and at most 128.
		p.serie(() -> p.ss.altura_creditos=-196);
		p.esperar(() -> p.ss.altura_creditos>100);
		assertTrue(p.ss.altura_creditos<=128);
		p.pulsar(Partida.SELECT);
		assertEquals(59,p.ss.fase);
	}

	@Test public void recordsMuestraLosOchoYElUltimoEnRojo() {
		// The records are 19 down to 12, with record 3 marked as the latest. Row i is drawn at y
		// 15+20*i, so only the band of row 3 should contain red.
		p.serie(() -> { for (int i=1;i<=8;i++) p.ss.recor[i]=20-i; p.ss.ultimorecord=3; });
		abrir(160);
		assertEquals(64,p.ss.fase);
		Image img=Image.createImage(176,208);
		p.serie(() -> p.ss.paint(img.getGraphics()));
		assertTrue(rojos(img,15+20*3)>0);
		assertEquals(0,rojos(img,15+20*2));
		p.pulsar(Partida.SELECT);
		assertEquals(59,p.ss.fase);
	}

	static int rojos(Image img,int y) {
		// Counts pure red pixels, ignoring alpha, in a band 176 px wide and 14 px tall starting at
		// y.
		int[] fila=new int[176*14];
		img.getRGB(fila,0,176,0,y,176,14);
		int n=0;
		for (int c : fila) if ((c&0xffffff)==0xff0000) n++;
		return n;
	}
}
